/*
 * Signs messages with ParticleWallet's EOA address over a connection from ConnectAdapterFactory.
 * The result reaches the caller's WebServiceCallback<SignOutput> through SignCallbackAdapter.
 */
package com.zendetor.gui

import com.connect.common.model.ConnectError
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.utils.WalletUtils

internal class ParticleMessageSigner : MessageSigner {
    override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, tag: Long?) {
        // If the factory gives no connection, the callback gets a disconnected-wallet failure.
        val connection =
            WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet, WalletUtils)
                ?: return SignCallbackAdapter(callback).onError(ConnectError.Disconnected())
        connection.signMessage(
            ParticleWallet.getEOAPublicAddress(),
            message,
            SignCallbackAdapter(callback),
            tag
        )
    }

    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }
}
