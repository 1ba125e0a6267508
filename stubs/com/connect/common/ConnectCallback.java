// Stand-in for the outside module com.connect.common: result callback of a connect adapter call.
package com.connect.common;

import com.connect.common.model.Account;
import com.connect.common.model.ConnectError;

public interface ConnectCallback {
    void onConnected(Account account);

    void onError(ConnectError error);
}
