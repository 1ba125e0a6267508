/*
 * Text watcher for the token choice screen's search field: after each edit it toggles the clear
 * button and runs the screen's token search with the trimmed text.
 */
package com.zendetor.gui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity;

import kotlin.text.StringsKt;

public final class TokenChoiceWatcher implements TextWatcher {
    public final WalletChoiceTokensActivity activity;

    public TokenChoiceWatcher(WalletChoiceTokensActivity walletChoiceTokensActivity) {
        this.activity = walletChoiceTokensActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SearchBaseBinding binding = this.activity.getBinding();
        // Reads the field through the activity's binding rather than the Editable argument, then
        // trims it; for example, "  eth " searches for "eth".
        String str = StringsKt.trim((CharSequence) String.valueOf(binding.etSearch.getText())).toString();
        if (TextUtils.isEmpty(str)) {
            // Visibility 4 is INVISIBLE, so the hidden button keeps its space; the 0 below is
            // VISIBLE.
            binding.clearButton.setVisibility(4);
        } else {
            binding.clearButton.setVisibility(0);
        }
        this.activity.searchTokens(str);
    }
}
