/*
 * Returns the picked token's address under the SEARCH_ITEM_RESULT extra with result code
 * SEARCH_ITEM_SWAP_RESULT_OK, then closes the chooser.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants

class TokenSelectCallback(
    val activity: WalletChoiceTokensActivity
) : Function1<SplTokenJoinTokenInfoRate, Unit> {

    override fun invoke(item: SplTokenJoinTokenInfoRate) {
        val intent = Intent()
        // An item with no splToken puts a null extra.
        intent.putExtra(
            "SEARCH_ITEM_RESULT",
            item.splToken?.address
        )
        activity.setResult(Constants.SEARCH_ITEM_SWAP_RESULT_OK, intent)
        activity.finish()
    }

}
