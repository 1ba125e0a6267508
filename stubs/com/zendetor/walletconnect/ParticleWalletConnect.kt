// Stand-in for the outside module com.zendetor.walletconnect: pairing with dApps over WalletConnect.
// No relay is reached: a pairing URI is checked and the dApp's session proposal is made from it
// (for the current chain) and handed to the Sign client stand-in.
package com.zendetor.walletconnect

import android.net.Uri
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.zendetor.base.ParticleNetwork
import com.zendetor.walletconnect.models.WCPeerMeta
import java.net.URI

object ParticleWalletConnect {
    private const val EIP155 = "eip155"
    private val uriPattern = Regex("^wc:([0-9a-fA-F]{16,})@2\\?(.+)$")

    var peerMeta: WCPeerMeta? = null
        private set

    @JvmStatic
    fun init(peerMeta: WCPeerMeta) {
        this.peerMeta = peerMeta
    }

    /** True for a WalletConnect v2 pairing URI ("wc:<topic>@2?relay-protocol=...&symKey=..."). */
    @JvmStatic
    fun isWCUri(uri: String?): Boolean {
        val match = uriPattern.find(uri?.trim() ?: return false) ?: return false
        val query = match.groupValues[2]
        return query.contains("symKey=") && query.contains("relay-protocol=")
    }

    /** Pairs with the dApp of the URI; its proposal arrives on ParticleWalletDelegate.wcEventModels. */
    @JvmStatic
    fun connect(uri: String) {
        if (!isWCUri(uri)) return
        val match = uriPattern.find(uri.trim())!!
        val topic = match.groupValues[1]
        val query = Uri.parse("https://pair/?" + match.groupValues[2])
        val chain = "$EIP155:${ParticleNetwork.getChainInfo().id}"
        val methods = listOf("eth_sendTransaction", "personal_sign", "eth_signTypedData", "eth_signTypedData_v4")
        val events = listOf("chainChanged", "accountsChanged")
        SignClient.propose(
            Sign.Model.SessionProposal(
                pairingTopic = topic,
                name = query.getQueryParameter("name") ?: "WalletConnect dApp",
                description = "",
                url = query.getQueryParameter("url") ?: "",
                icons = listOfNotNull(query.getQueryParameter("icon")?.let { URI(it) }),
                redirect = "",
                requiredNamespaces = mapOf(EIP155 to Sign.Model.Namespace.Proposal(listOf(chain), methods, events)),
                optionalNamespaces = emptyMap(),
                properties = null,
                proposerPublicKey = query.getQueryParameter("symKey") ?: topic,
                relayProtocol = query.getQueryParameter("relay-protocol") ?: "irn",
                relayData = null,
            )
        )
    }

    /** Approves the proposal with the wallet's accounts ("eip155:<chain>:<address>"). */
    @JvmStatic
    fun approveSession(
        proposerPublicKey: String,
        namespace: String,
        accounts: List<String>,
        chains: List<String>,
        methods: List<String?>,
    ) {
        val session = Sign.Model.Namespace.Session(chains, accounts, methods.filterNotNull(),
            listOf("chainChanged", "accountsChanged"))
        SignClient.approveSession(Sign.Params.Approve(proposerPublicKey, mapOf(namespace to session))) { it.throwable.printStackTrace() }
    }

    @JvmStatic
    fun rejectSession(proposerPublicKey: String) {
        SignClient.rejectSession(Sign.Params.Reject(proposerPublicKey, "User rejected"))
    }
}
