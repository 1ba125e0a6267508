/*
 * Listens to a text field on the private key login screen. After each edit it asks the activity to
 * recompute the login button's state, while the before and on-change callbacks do nothing.
 */
package com.zendetor.gui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity;

public final class PrivateKeyLoginWatcher implements TextWatcher {
   public final PrivateKeyLoginActivity activity;

   public PrivateKeyLoginWatcher(PrivateKeyLoginActivity activity) {
      this.activity = activity;
   }

   public final void afterTextChanged(Editable editable) {
      PrivateKeyLoginActivity loginActivity = this.activity;
      // Runs after the edit is applied, so the activity reads the updated text.
      loginActivity.initLoginBtnStatus();
   }

   /**
    * Left empty because the button state depends only on the finished text.
    */
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
