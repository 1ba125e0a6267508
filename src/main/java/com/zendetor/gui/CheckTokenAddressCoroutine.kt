/*
 * Checks a token address entered on the custom token screen against the current chain. If it is
 * already stored locally, an "exists" error is shown and both inputs are cleared; otherwise the
 * token is looked up over the network for the wallet's address, and either shown or reported as an
 * invalid address.
 */
package com.zendetor.gui

import android.view.View
import kotlin.coroutines.cancellation.CancellationException

import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity

suspend fun checkTokenAddressCoroutine(tokenAddress: String, activity: AddCustomTokenActivity) {
    try {
        val splToken =
            DBService.getSplTokenDao().getSplToken(ParticleNetwork.chainName, ParticleNetwork.chainId, tokenAddress)
        // A local match ends the check here, so no network request is made for a token already
        // stored.
        if (splToken != null) {
            activity.binding.tagExLabel.visibility = View.VISIBLE
            activity.binding.tagExLabel.text =
                activity.getString(R.string.pn_token_address_exists_error)
            activity.binding.tagExInput.setText("")
            activity.binding.extraInput.setText("")
        } else {
            val response =
                ParticleNetwork.solana.getTokensByTokenAddresses(
                    ParticleWallet.getWalletAddress(),
                    listOf(tokenAddress)
                )
            val tokens = response.result
            // An empty result is handled like a failed request: invalid-address error and a
            // disabled confirm button.
            if (tokens.isNotEmpty()) {
                activity.showCustomToken(tokens)
            } else {
                activity.showInvalidAddressError()
                activity.disableConfirmButton()
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as an invalid
        // address.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        activity.showInvalidAddressError()
        activity.disableConfirmButton()
    }
}
