// Stand-in for the outside module com.solana.adapter: the Solana wallet whose keys are kept on the
// device (import by private key or phrase, export, message and transaction signing via solanaj).
package com.solana.adapter

import com.connect.common.ChainSigner
import com.connect.common.LocalConnectAdapter
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName

open class SolanaConnectAdapter : LocalConnectAdapter() {
    override fun signer(): ChainSigner = SolanaSigner
    override fun getName(): String = MobileWCWalletName.SolanaConnect.name
    override fun getIcon(): String = "https://static.wallet.example/wallets/solana.png"
    override fun getSupportChains(): List<ChainType> = listOf(ChainType.Solana)
}
