/*
 * Text watcher for the token search screen: after each edit it shows the clear icon only when the
 * trimmed field is non-empty, and passes that trimmed text to the activity's search.
 */
package com.zendetor.gui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity;

import kotlin.text.StringsKt;

public final class TokenSearchWatcher2 implements TextWatcher {
    public final WalletSearchTokensActivity activity;

    public TokenSearchWatcher2(WalletSearchTokensActivity walletSearchTokensActivity) {
        this.activity = walletSearchTokensActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TokenSearchBindingBase binding = this.activity.getBinding();
        // Text comes from the binding's field, not the Editable argument; input of only whitespace
        // trims to an empty string, which hides the icon and is still passed to search.
        String tokenName = StringsKt.trim((CharSequence) String.valueOf(binding.etSearch.getText())).toString();
        if (TextUtils.isEmpty(tokenName)) {
            binding.ivClearSearch.setVisibility(4);
        } else {
            binding.ivClearSearch.setVisibility(0);
        }
        this.activity.search(tokenName);
    }
}
