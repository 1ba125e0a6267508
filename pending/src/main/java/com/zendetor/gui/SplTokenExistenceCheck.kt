/*
 * Checks whether an address entered on the add-custom-token screen is already stored as an SPL
 * token for the current chain, and if so shows an error and clears the name and symbol. Otherwise
 * it asks the Solana service about that address for the current wallet, then shows the found
 * tokens or a not-found state.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import kotlin.coroutines.cancellation.CancellationException

internal class SplTokenExistenceCheck(
    private val tokenAddress: String,
    private val activity: AddCustomTokenActivity,
) {
    suspend fun check() {
        try {
            val hit = DBService.getSplTokenDao().getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )

            if (hit != null) {
                val ctx = activity
                val bindingRef = activity.binding
                val b = bindingRef
                b.errorText.visibility = View.VISIBLE
                b.errorText.text = ctx.getString(R.string.pn_token_address_exists_error)
                b.tokenNameText.text = ""
                b.tokenSymbolText.text = ""
                // Returning here skips the remote lookup, so a stored address never reaches the
                // network call.
                return
            }

            val resp = ParticleNetwork.solana.getTokensByTokenAddresses(
                ParticleWallet.getWalletAddress(),
                listOf(tokenAddress)
            )
            val tokenList = resp.result
            if (tokenList.isNotEmpty()) {
                AddCustomTokenActivity.showTokenResult(activity, tokenList)
            } else {
                activity.showTokenNotFound()
                activity.updateConfirmButton()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            activity.showTokenNotFound()
            activity.updateConfirmButton()
        }
    }
}
