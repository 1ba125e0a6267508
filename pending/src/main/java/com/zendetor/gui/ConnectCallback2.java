/*
 * Callback contract for connect failures, reported either as a plain message or as a ConnectError.
 */
package com.zendetor.gui;

import com.connect.common.model.ConnectError;

public interface ConnectCallback2 {
   void onError(String error);

   void onError(ConnectError error);
}
