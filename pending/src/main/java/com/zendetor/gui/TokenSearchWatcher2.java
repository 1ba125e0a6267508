package com.zendetor.gui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zendetor.gui.base.activity.BaseTopActivity;
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity;

import kotlin.text.StringsKt;

/**
 * After each edit, shows or hides the clear button and searches tokens by the trimmed name.
 */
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
        BaseTopActivity baseActivity = this.activity;
        // Trimming makes whitespace-only input empty, which hides the button and searches with "".
        String tokenName = StringsKt.trim((CharSequence) String.valueOf(((TokenSearchBinding) baseActivity.getBinding()).searchInput.getText())).toString();
        // INVISIBLE (4) keeps the button's layout space. VISIBLE (0) is used for any non-empty
        // name.
        if (TextUtils.isEmpty(tokenName)) {
            ((TokenSearchBinding) ((BaseTopActivity) this.activity).getBinding()).clearButton.setVisibility(4);
        } else {
            ((TokenSearchBinding) ((BaseTopActivity) this.activity).getBinding()).clearButton.setVisibility(0);
        }
        // Also called when the name is empty.
        this.activity.searchTokens(tokenName);
    }
}
