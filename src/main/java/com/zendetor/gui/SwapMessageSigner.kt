/*
 * Signs swap messages by fetching a connect adapter on every request. The adapter signs with the
 * EOA public address, and its result reaches the caller's WebServiceCallback through
 * SignCallbackAdapter3.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils

class SwapMessageSigner(
    private val activity: SwapActivity
) : MessageSigner {

    override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, chainId: Long?) {
        val adapter: IConnectAdapter? = WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet, WalletUtils)
        // The adapter is stored on the activity before signing, even when it is null. When it is
        // null, no signing request is made and the callback is not called here.
        activity.connectAdapter = adapter
        adapter?.signMessage(
            ParticleWallet.getEOAPublicAddress(),
            message,
            SignCallbackAdapter(callback),
            chainId
        )
    }

    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }
}
