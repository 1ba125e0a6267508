// Stand-in for the outside module org.walletconnect.dapp: the dApp-side WalletConnect events. The
// stand-in relay has one event stream, shared with the wallet side.
package org.walletconnect.dapp.domain

import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.flow.SharedFlow

object ParticleSignDappDelegate {
    val wcEventModels: SharedFlow<Sign.Model> get() = SignClient.walletEvents
}
