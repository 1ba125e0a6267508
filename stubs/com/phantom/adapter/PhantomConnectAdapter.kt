// Stand-in for the outside module com.phantom.adapter: the Phantom app as a Solana wallet (see
// com.connect.common.ExternalWalletAdapter: the stand-in holds the app's key).
package com.phantom.adapter

import com.connect.common.ChainSigner
import com.connect.common.ExternalWalletAdapter
import com.solana.adapter.SolanaSigner
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName

open class PhantomConnectAdapter : ExternalWalletAdapter() {
    override fun signer(): ChainSigner = SolanaSigner
    override fun getName(): String = MobileWCWalletName.Phantom.name
    override fun getIcon(): String = "https://static.wallet.example/wallets/phantom.png"
    override fun getUrl(): String = "https://phantom.app"
    override fun getSupportChains(): List<ChainType> = listOf(ChainType.Solana)
}
