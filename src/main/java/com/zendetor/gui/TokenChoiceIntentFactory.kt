package com.zendetor.gui

import android.content.Context
import android.content.Intent
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

/**
 * Builds the intent of the token picker with the extras WalletChoiceTokensActivity reads.
 */
object TokenChoiceIntentFactory {
    fun createIntent(
        context: Context,
        isSearching: Boolean = false,
        selectedMint: String? = null,
        chainId: Long = -1L
    ): Intent = Intent(context, WalletChoiceTokensActivity::class.java)
        .putExtra("WalletChoiceTokensParamsKey", isSearching)
        .putExtra("SelectedMint", selectedMint)
        .putExtra("keyChainId", chainId)
}
