/*
 * Reacts to edits in a text field of the address edit screen: after each change it calls the
 * activity's updateSaveButton with false, while the before and during hooks do nothing.
 */
package com.zendetor.gui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity;

public final class AddressTextWatcher3 implements TextWatcher {
    public final NewOrEditAddressActivity activity;

    public AddressTextWatcher3(NewOrEditAddressActivity newOrEditAddressActivity) {
        this.activity = newOrEditAddressActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.updateSaveButton(false);
    }
}
