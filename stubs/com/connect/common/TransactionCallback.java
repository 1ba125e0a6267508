// Stand-in for the outside module com.connect.common: result callback of a connect adapter call.
package com.connect.common;

import com.connect.common.model.ConnectError;

public interface TransactionCallback {
    void onTransaction(String transaction);

    void onError(ConnectError error);
}
