/*
 * Handles the result of a wallet connection started from the EVM NFT send screen. Both outcomes
 * close the QR dialog if one is showing. On success, the connected address must match the current
 * wallet's public address before the connect button is refreshed; otherwise an error toast is
 * shown.
 */
package com.zendetor.gui

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil

/**
 * Connect callback. After wallet connection, verifies the connected
 * address matches the current wallet address before continuing.
 */
class EvmConnectCallback(private val fragment: EvmWalletNftDetailSendFragment) : ConnectCallback {

    override fun onConnected(account: Account) {
        fragment.walletConnectQrFragment?.dismissAllowingStateLoss()
        // ignoreCase lets addresses that differ only in letter case count as the same.
        if (!account.publicAddress.equals(WalletAddressUtils.getWalletPublicAddress(ParticleWallet.wallet!!), ignoreCase = true)) {
            val msg = fragment.requireContext().getString(R.string.pn_connect_address_error)
            ToastyUtil.showError(msg)
        } else {
            fragment.updateConnectButton()
        }
    }

    override fun onError(error: ConnectError) {
        fragment.walletConnectQrFragment?.dismissAllowingStateLoss()
    }
}
