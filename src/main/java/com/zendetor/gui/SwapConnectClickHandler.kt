/*
 * Handles the swap screen's connect click. With a wallet connected it runs the fee coroutine on
 * the activity's lifecycle scope. Otherwise it starts a connection for the current wallet and, for
 * WalletConnect only, shows the QR fragment.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils
import com.wallet.connect.adapter.WalletConnectAdapter
import kotlinx.coroutines.launch

class SwapConnectClickHandler(private val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Throws if approvedInfo is unset, even on the connect path.
        val approvedInfo = activity.approvedInfo!!
        if (activity.isWalletConnected) {
            activity.lifecycleScope.launch {
                SwapFeeCoroutine(activity, approvedInfo).run()
            }
        } else {
            val chainWallet = ParticleWallet.getWallet()!!
            val connectAdapter = WalletUtils.getConnectAdapter(chainWallet)!!
            connectAdapter.connect(null, SwapConnectCallback(activity))
            // The QR URI is read after connect is called.
            if (connectAdapter is WalletConnectAdapter) {
                val uri = connectAdapter.qrCodeUri()!!
                activity.qrFragment = WalletConnectQRFragment.show(
                    activity.supportFragmentManager,
                    uri
                )
            }
        }
    }
}
