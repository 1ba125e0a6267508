package com.zendetor.gui

import androidx.annotation.Keep
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.TronChain
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.network.ParticleNetworkAuth

internal fun getCurrentAddress(network: ParticleNetwork): String {
    return if (ParticleWallet.isParticleWallet()) {
        ParticleNetworkAuth.getAddress(ParticleNetwork)
    } else {
        ParticleWallet.wallet!!.address
    }
}

internal fun getChainAddress(network: ParticleNetwork): String {
    var address = getCurrentAddress(network)
    // Tron chains get the address in base58 form; every other chain returns it
    // exactly as getCurrentAddress gives it.
    if (network.chainInfo is TronChain) {
        address = address.toTronBase58()
    }
    return address
}

@Keep
fun ParticleNetwork.isWalletLogin(): Boolean {
    return WalletUtils.isWalletLogin()
}
