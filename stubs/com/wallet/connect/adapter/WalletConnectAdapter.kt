// Stand-in for the outside module com.wallet.connect: any wallet reached by scanning a WalletConnect
// pairing URI. The URI is made here; the peer wallet is the stand-in of ExternalWalletAdapter.
package com.wallet.connect.adapter

import com.connect.common.ConnectCallback
import com.connect.common.ConnectConfig
import com.connect.common.utils.HexUtils
import com.zendetor.base.model.MobileWCWallet
import com.zendetor.base.model.MobileWCWalletName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.security.SecureRandom

class WalletConnectAdapter : BaseWalletConnectAdapter(MobileWCWallet(MobileWCWalletName.WalletConnect.name, "", "wc")) {
    private val uri = MutableStateFlow<String?>(null)

    /** Pairing URIs to show as QR codes, one per connect. */
    val qrUriModel = uri.filterNotNull()

    /** The pairing URI of the last connect. */
    fun qrCodeUri(): String? = uri.value

    override fun connect(config: ConnectConfig?, callback: ConnectCallback) {
        val random = SecureRandom()
        val topic = ByteArray(32).also { random.nextBytes(it) }
        val key = ByteArray(32).also { random.nextBytes(it) }
        uri.value = "wc:${HexUtils.encode(topic)}@2?relay-protocol=irn&symKey=${HexUtils.encode(key)}"
        super.connect(config, callback)
    }

}
