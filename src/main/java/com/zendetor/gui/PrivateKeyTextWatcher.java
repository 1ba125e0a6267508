/*
 * Text listener that asks PrivateKeyLoginActivity to work out its login button state again through
 * initLoginBtnStatus after every edit. The before-change and on-change callbacks are left empty.
 */
package com.zendetor.gui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity;

public final class PrivateKeyTextWatcher implements TextWatcher {
  public final PrivateKeyLoginActivity activity;

  public PrivateKeyTextWatcher(PrivateKeyLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    activity.initLoginBtnStatus();
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }
}
