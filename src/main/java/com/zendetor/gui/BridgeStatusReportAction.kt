/*
 * Reports a signed bridge transaction's status for the source chain, then hides the loading dialog
 * and closes the bridge screen.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.SignOutput
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class BridgeStatusReportAction(
    private val output: SignOutput?,
    private val activity: PNBridgeActivity
) {
    suspend operator fun invoke() {
        try {
            ParticleNetwork.evm.particleBridgeStatus(
                output!!.signature!!,
                activity.fromData.chainInfo!!.id
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block runs whether the report succeeds or throws, including a throw from
            // a null output, signature or chain info, so the screen always closes.
            LoadingDialog.hide()
            ToastyUtil.showSuccess(activity.getString(R.string.pn_success))
            activity.finish()
        }
    }
}
