/*
 * MessageSigner that hands signing to whichever connect adapter the resolver picks for the current
 * wallet. It signs as the EOA public address and relays the result through a
 * WebServiceSignCallback wrapping the caller's callback.
 */
package com.zendetor.gui

import com.connect.common.model.ConnectError
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.utils.WalletUtils

class WalletMessageSigner2 : MessageSigner {
    override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, chainId: Long?) {
        // If no adapter resolves, nothing is signed and the callback gets a disconnected-wallet failure.
        (WalletConnectAdapterResolver.resolveConnectAdapter(
            ParticleWallet,
            WalletUtils
        ) ?: return WebServiceSignCallback(callback).onError(ConnectError.Disconnected())).signMessage(
            ParticleWallet.getEOAPublicAddress(),
            message,
            WebServiceSignCallback(callback),
            chainId
        )
    }

    /**
     * This is the same address used as the signer in signMessage.
     */
    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }
}
