/*
 * Sends a prepared swap order for the current wallet address and reports the outcome through
 * toasts. On success it closes the confirm dialog and finishes its activity.
 */
package com.zendetor.gui

import com.google.gson.JsonObject
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil

class SwapOrderSubmitter(
    private val order: JsonObject?,
    private val sheet: SwapConfirmDialog,
) {

    suspend fun submit() {
        try {
            val result = ParticleNetwork.evm.particleSwapSubmitOrder(ParticleWallet.getWalletAddress(), order!!)
            if (result.isSuccess) {
                sheet.dismissAllowingStateLoss();
                ToastyUtil.showSuccess(sheet.getString(R.string.pn_success));
                sheet.requireActivity().finish();
            } else {
                ToastyUtil.showError(result.error.toString())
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
