/*
 * Looks up the connect adapter for the current wallet.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.zendetor.gui.utils.WalletUtils

object WalletConnectAdapterResolver {

    fun resolveConnectAdapter(wallet: ParticleWallet, utils: WalletUtils): IConnectAdapter? {
        // The !! throws NullPointerException when no wallet is set, so callers must connect one
        // before calling this.
        val singletonWallet = wallet.wallet!!
        return utils.getConnectAdapter(singletonWallet)
    }
}
