/*
 * Routes WalletConnect sign events from the wallet screen. Each event is logged, session proposals
 * open a dialog activity, and session requests go to the fragment's provider. Both kinds are
 * dropped unless the current wallet passes isParticleAdapter, and other event types do nothing.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.gui.utils.WalletUtils
import com.walletconnect.sign.client.Sign
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

internal fun handleWalletConnectEvent(fragment: PnWalletMainFragment, event: Sign.Model) {
    LogUtils.d("wcEventModels", event)
    if (event is Sign.Model.SessionProposal) {
        // ParticleWallet.wallet must be non-null, or this throws.
        if (!WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) {
            return
        }
        val topic: String? = null
        val dataJson = GsonUtils.toJson(event)
        // When FeatureFlags.enabled is set, no intent is built, so no dialog opens; otherwise the
        // proposal travels as JSON under DATA_KEY.
        val intent =
            if (FeatureFlags.enabled) null else Intent(
                fragment.requireActivity(),
                WalletConnectDialogActivity::class.java
            ).apply {
                putExtra("DATA_KEY", dataJson)
                putExtra("topic", topic)
            }

        try {
            if (intent != null) {
                fragment.requireContext().startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } else if (event is Sign.Model.SessionRequest) {
        if (!WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) {
            return
        }
        val topic = event.topic
        val requestId = event.request.id
        val requestParams = event.request.params
        val method = event.request.method
        fragment.particleWalletProvider(topic, requestId, method, requestParams)
    }
}
