/*
 * Click handler that submits the NFT transfer when the fragment is already connected, and
 * otherwise starts a wallet connection whose callback is bound to the fragment, showing a QR
 * dialog when the adapter is a WalletConnectAdapter.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.utils.WalletUtils
import com.wallet.connect.adapter.WalletConnectAdapter

class EvmNftSendClickHandler(private val fragment: EvmWalletNftDetailSendFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isConnected) {
            fragment.submitTransfer()
            return
        }
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)!!
        adapter.connect(null, EvmConnectCallback(fragment))
        if (adapter is WalletConnectAdapter) {
            // The URI is read right after connect is called, and the shown dialog is kept in
            // fragment.qrFragment.
            val uri = adapter.qrCodeUri()
            fragment.qrFragment = WalletConnectQRFragment.show(fragment.childFragmentManager, uri!!)
        }
    }
}
