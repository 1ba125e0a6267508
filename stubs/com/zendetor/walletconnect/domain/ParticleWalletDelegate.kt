// Stand-in for the outside module com.zendetor.walletconnect: the wallet-side WalletConnect events
// (session proposals, dApp requests, deleted sessions).
package com.zendetor.walletconnect.domain

import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.flow.SharedFlow

object ParticleWalletDelegate {
    val wcEventModels: SharedFlow<Sign.Model> get() = SignClient.walletEvents
}
