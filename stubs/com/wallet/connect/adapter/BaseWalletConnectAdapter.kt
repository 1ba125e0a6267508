// Stand-in for the outside module com.wallet.connect: an EVM wallet app reached over WalletConnect
// (MetaMask, Rainbow, Trust...). No relay or app is reached: see com.connect.common.ExternalWalletAdapter.
package com.wallet.connect.adapter

import com.connect.common.ChainSigner
import com.connect.common.ExternalWalletAdapter
import com.evm.adapter.EvmSigner
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWallet

open class BaseWalletConnectAdapter(val mobileWallet: MobileWCWallet) : ExternalWalletAdapter() {
    override fun signer(): ChainSigner = EvmSigner
    override fun getName(): String = mobileWallet.name
    override fun getIcon(): String = "https://static.wallet.example/wallets/${mobileWallet.name.lowercase()}.png"
    override fun getUrl(): String = "${mobileWallet.scheme}://"
    override fun getSupportChains(): List<ChainType> = listOf(ChainType.EVM)
}
