/*
 * Signs messages with the wallet's EOA address through an adapter from ConnectAdapterFactory,
 * reporting the result through SignCallbackAdapter.
 */
package com.zendetor.gui

import com.connect.common.model.ConnectError
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.utils.WalletUtils

class WalletMessageSigner : MessageSigner {
    override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, chainId: Long?) {
        val adapter = WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet, WalletUtils)
        // With a null adapter nothing is signed and the callback gets a disconnected-wallet failure.
        adapter ?: return SignCallbackAdapter(callback).onError(ConnectError.Disconnected())
        adapter.signMessage(ParticleWallet.getEOAPublicAddress(), message, SignCallbackAdapter(callback), chainId)
    }

    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }
}
