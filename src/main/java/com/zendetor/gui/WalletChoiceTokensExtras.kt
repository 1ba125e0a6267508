/*
 * Returns the token-choice activity's default view-model creation extras when invoked, for use as
 * a lazy extras producer.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class WalletChoiceTokensExtras(private val activity: WalletChoiceTokensActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
