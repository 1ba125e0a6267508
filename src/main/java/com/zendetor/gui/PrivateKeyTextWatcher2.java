/*
 * Re-evaluates the login button state of PrivateKeyLoginActivity after every edit of a watched
 * text field. The before-change and on-change callbacks are empty, so the check runs once per
 * change, after the text is updated.
 */
package com.zendetor.gui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity;

public final class PrivateKeyTextWatcher2 implements TextWatcher {

  public final PrivateKeyLoginActivity activity;

  public PrivateKeyTextWatcher2(PrivateKeyLoginActivity activity) {
    this.activity = activity;
  }

  public final void afterTextChanged(Editable editable) {
    activity.initLoginBtnStatus();
  }

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }
}
