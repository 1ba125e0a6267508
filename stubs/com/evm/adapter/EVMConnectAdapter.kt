// Stand-in for the outside module com.evm.adapter: the EVM wallet whose keys are kept on the device
// (import by private key or phrase, export, personal_sign, typed data, transactions via web3j).
package com.evm.adapter

import com.connect.common.ChainSigner
import com.connect.common.LocalConnectAdapter
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName

open class EVMConnectAdapter : LocalConnectAdapter() {
    override fun signer(): ChainSigner = EvmSigner
    override fun getName(): String = MobileWCWalletName.EVMConnect.name
    override fun getIcon(): String = "https://static.wallet.example/wallets/evm.png"
    override fun getSupportChains(): List<ChainType> = listOf(ChainType.EVM)
}
