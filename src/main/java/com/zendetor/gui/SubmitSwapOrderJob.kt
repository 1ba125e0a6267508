/*
 * Submits a swap order for the current wallet through the EVM API and reports the outcome on the
 * confirm dialog. On success it dismisses the dialog, shows a success toast and finishes the
 * hosting activity. An unsuccessful response or any exception is shown as an error toast instead.
 */
package com.zendetor.gui

import com.google.gson.JsonObject
import com.zendetor.api.getEvm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil

class SubmitSwapOrderJob(
    private val orderInfo: JsonObject,
    private val fragment: SwapConfirmDialog,
) {
    suspend fun submit() {
        try {
            val submitTransactionResp = ParticleNetwork
                .getEvm()
                .particleSwapSubmitOrder(ParticleWallet.getWalletAddress(), orderInfo)
            if (submitTransactionResp.isSuccess) {
                // The state-loss variant dismisses the dialog without throwing, even if the
                // fragment's state has already been saved.
                fragment.dismissAllowingStateLoss()
                ToastyUtil.showSuccess(fragment.getString(R.string.pn_success))
                fragment.requireActivity().finish()
            } else {
                ToastyUtil.showError(submitTransactionResp.error.toString())
            }
        } catch (e: ServerException) {
            ToastyUtil.showError(e.error.toString())
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: "Error")
        }
    }
}
