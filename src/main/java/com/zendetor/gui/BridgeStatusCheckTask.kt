/*
 * Queries the bridge status of a transaction on the source chain. Whether or not the query throws,
 * the finally block hides the loading dialog, shows a success toast and finishes the activity.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class BridgeStatusCheckTask(private val activity: PNBridgeActivity, private val bridgeTxId: String?) {
  suspend fun check() {
    try {
      ParticleNetwork.evm.particleBridgeStatus(bridgeTxId!!, activity.fromData.chainInfo!!.id)
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      LoadingDialog.hide()
      ToastyUtil.showSuccess(activity.getString(R.string.pn_success))
      activity.finish()
    }
  }
}
