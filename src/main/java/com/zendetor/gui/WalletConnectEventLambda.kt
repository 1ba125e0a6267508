/*
 * Handles WalletConnect Sign events for the wallet main screen, but only when the current wallet
 * uses the Particle adapter. A session proposal is turned into JSON and opened in
 * WalletConnectDialogActivity. A session request's topic, id, method and params go to the
 * fragment's particleWalletProvider. All other event types are ignored.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.gui.utils.WalletUtils
import com.reown.sign.client.Sign
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

/**
 * ParticleWallet.wallet must be set whenever a proposal or request arrives, because it is
 * force-unwrapped.
 */
public fun WalletConnectEventLambda(fragment: PnWalletMainFragment, event: Sign.Model): Unit {
    LogUtils.d("wcEventModels", event)
    val topic: String?
    when (event) {
        is Sign.Model.SessionProposal -> {
            if (WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) {
                val data = GsonUtils.toJson(event)
                val activity = fragment.requireActivity()
                // No intent is built while the dialog state flag is set
                val intent = if (FeatureFlags.enabled) {
                    null
                } else {
                    Intent(activity, WalletConnectDialogActivity::class.java).apply {
                        putExtra("DATA_KEY", data)
                        // The cast picks the String overload of putExtra, so the extra is stored
                        // as a null string.
                        putExtra("topic", null as String?)
                    }
                }
                if (intent != null) {
                    // A failed activity start is printed and dropped, so the event handler never
                    // throws for it.
                    try {
                        fragment.requireContext().startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        is Sign.Model.SessionRequest -> {
            if (WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) {
                // The request's topic lets the fragment answer within the same session.
                topic = event.topic
                val id = event.request.id
                val params = event.request.params
                val method = event.request.method
                fragment.particleWalletProvider(topic, id, method, params)
            }
        }

        else -> {}
    }
}
