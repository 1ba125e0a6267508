/*
 * Signs a message with the connected wallet's EOA address and passes the result to the caller's
 * callback through SignCallbackAdapter2; it also reports that address.
 */
package com.zendetor.gui

import com.connect.common.model.ConnectError
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.utils.WalletUtils

class WalletMessageSigner3 : MessageSigner {
    override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, extra: Long?) {
        // If no adapter resolves, nothing is signed and the callback gets a disconnected-wallet failure.
        val walletConnectAdapter =
            WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet, WalletUtils)
                ?: return SignCallbackAdapter2(callback).onError(ConnectError.Disconnected())
        walletConnectAdapter?.let {
            // The signer is the same EOA address that eoaAddress returns, so the two stay
            // consistent.
            val walletAddress =
                ParticleWallet.getEOAPublicAddress()
            // extra is handed to the adapter unchanged.
            it.signMessage(
                walletAddress,
                message,
                SignCallbackAdapter2(callback),
                extra
            )
        }
    }

    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }
}
