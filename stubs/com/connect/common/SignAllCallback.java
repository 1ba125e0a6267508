// Stand-in for the outside module com.connect.common: result callback of a connect adapter call.
package com.connect.common;

import com.connect.common.model.ConnectError;
import java.util.List;

public interface SignAllCallback {
    void onSigned(List<String> signatures);

    void onError(ConnectError error);
}
