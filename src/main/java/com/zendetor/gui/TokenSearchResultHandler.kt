/*
 * Returns the picked token to whoever started WalletChoiceTokensActivity. It puts the token's
 * address in an Intent extra, sets the result code and closes the activity.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants

class TokenSearchResultHandler(private val activity: WalletChoiceTokensActivity) :
    Function1<TokenInfoJoinSplTokenRates, Unit> {
    override fun invoke(token: TokenInfoJoinSplTokenRates) {
        val intent = Intent().apply {
            // The caller must read the extra under the key "SEARCH_ITEM_RESULT"; only the address
            // is returned, not the whole token row.
            putExtra("SEARCH_ITEM_RESULT", token.tokenInfo.address)
        }
        activity.setResult(Constants.SEARCH_ITEM_RESULT_OK, intent)
        activity.finish()
    }
}
