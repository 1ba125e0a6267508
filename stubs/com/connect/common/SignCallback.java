// Stand-in for the outside module com.connect.common: result callback of a connect adapter call.
package com.connect.common;

import com.connect.common.model.ConnectError;

public interface SignCallback {
    void onSigned(String signature);

    void onError(ConnectError error);
}
