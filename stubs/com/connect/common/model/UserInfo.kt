// Stand-in for the outside module com.connect.common: the signed-in user of a Particle-type adapter.
package com.connect.common.model

import com.zendetor.base.model.ChainType

data class SecurityAccount(
    var hasSetPaymentPassword: Boolean = false,
    var hasSetMasterPassword: Boolean = false,
    var email: String? = null,
)

/** One wallet of the user: [chainName] is "evm_chain" or "solana". */
data class UserWallet(val chainName: String, val publicAddress: String)

data class UserInfo(
    val uuid: String,
    val token: String,
    val email: String?,
    val securityAccount: SecurityAccount = SecurityAccount(),
    val wallets: List<UserWallet> = emptyList(),
) {
    fun getWallet(chainType: ChainType): UserWallet? = wallets.firstOrNull {
        it.chainName == if (chainType == ChainType.Solana) SOLANA else EVM
    }

    companion object {
        const val EVM = "evm_chain"
        const val SOLANA = "solana"
    }
}
