/*
 * Logs out the current wallet, first disconnecting every active sign session when it is a Particle
 * wallet.
 */
package com.zendetor.gui

import com.zendetor.base.model.Eth
import com.zendetor.gui.utils.WalletUtils
import com.reown.sign.client.Sign
import com.reown.sign.client.SignClient
import com.blankj.utilcode.util.LogUtils

class WalletLogoutTask3(
    private val host: ParticleJsBridge
) {
    suspend fun run() {
        if (WalletAddressUtils.isParticleWallet(ParticleWallet.wallet!!)) {
            SignClient.getListOfActiveSessions().forEach {
                // Each session's accounts under the Eth chain key are logged, and disconnect
                // results go to the host's handlers.
                LogUtils.d(it.namespaces[Eth.chain]?.accounts)
                val params = Sign.Params.Disconnect(it.topic)
                SignClient.disconnect(params, host.disconnectHandler, host.errorHandler)
            }
        }
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
