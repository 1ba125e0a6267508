/*
 * Loads the stored token info joined with its rate for the wallet, the activity's from chain and
 * tokenAddress. It writes that into fromData, clears the typed amount, rebinds the view and
 * disables the send controls.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ext.statusDisable
import com.zendetor.gui.ui.bridge.PNBridgeActivity

class BridgeTokenRateLoader(
    private val activity: PNBridgeActivity,
    private val tokenAddress: String
) {

    suspend fun load() {
        val dao = DBService.getTokenInfoDao()
        val tokenWithRate = dao.getTokenInfoJoinByAddress(
            ParticleWallet.walletAddress,
            activity.fromData.chainInfo?.name?.lowercase()!!,
            activity.fromData.chainInfo?.id!!,
            tokenAddress
        )
        
        activity.fromData = activity.fromData.apply {
            tokenInfoJoinSplTokenRates = tokenWithRate
            uiAmount = ""
        }
        activity.binding.setFromData(activity.fromData)
        
        // 重置按钮状态
        activity.binding.tvSend.statusDisable()
        activity.binding.mcvSend.statusDisable()
    }
}
