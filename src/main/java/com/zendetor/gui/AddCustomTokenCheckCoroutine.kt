/*
 * Checks a custom token address entered on the add-token screen. The local token table is searched
 * first, for the current chain name and id. A stored match shows an "exists" error and clears both
 * inputs. Otherwise the EVM service is asked about the token for the wallet's address, and the
 * result is either shown or treated as an invalid address.
 */
package com.zendetor.gui

import android.view.View
import kotlin.coroutines.cancellation.CancellationException
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity

/** Rejects an already stored token address, otherwise looks the token up on chain. */
suspend fun AddCustomTokenActivity.checkTokenAddress(tokenAddress: String) {
    try {
        val cachedToken =
            DBService.getSplTokenDao().getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )
        if (cachedToken != null) {
            binding.tagExLabel.visibility = View.VISIBLE
            binding.tagExLabel.setText(getString(R.string.pn_token_address_exists_error))
            binding.tagExInput.setText("")
            binding.extraInput.setText("")
            return
        }

        val evmService = ParticleNetwork.evm
        val walletAddress = ParticleWallet.getWalletAddress()
        // Only one address is sent, so an empty result means the service returned nothing for it.
        val network = evmService.getTokensByTokenAddresses(walletAddress, listOf(tokenAddress))
        val result = network.result
        if (result.isNotEmpty()) {
            showCustomToken(result)
        } else {
            showInvalidAddressError()
            disableConfirmButton()
            return
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being shown as a lookup error
        // below.
        throw e
    } catch (e: Exception) {
        // Any database or network failure is logged and shown, and earlier lookup values are cleared.
        e.printStackTrace()
        binding.tagExInput.setText("")
        binding.extraInput.setText("")
        disableConfirmButton()
        binding.tagExLabel.visibility = View.VISIBLE
        binding.tagExLabel.setText(e.localizedMessage ?: e.toString())
    }
}
