/*
 * Loads an SPL token record by chain and address from the local database. It stores the token on
 * the activity's toData with emptied amounts, applies that data, then requests a quote.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.bridge.PNBridgeActivity

class SplTokenLoader(private val activity: PNBridgeActivity, private val tokenAddress: String) {

    suspend operator fun invoke() {
        /// get SPL token information
        val token = DBService.splTokenDao.getSplToken(
            activity.toData?.chainInfo?.name?.lowercase()!!,
            activity.toData?.chainInfo?.id!!,
            tokenAddress
        )
        activity.toData!!.splToken = token
        activity.toData!!.uiAmount = ""
        activity.toData!!.uiAmountUsd = ""

        activity.setToData(activity.toData!!)

        activity.requestQuote()
    }
}
