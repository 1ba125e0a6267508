/*
 * Callback contract for a connect outcome: a message (such as a transaction id) on success, or a
 * ConnectError.
 */
package com.zendetor.gui;

import com.connect.common.model.ConnectError;

public interface ConnectCallback2 {
   void onConnectMessage(String message);

   void onConnectError(ConnectError error);
}
