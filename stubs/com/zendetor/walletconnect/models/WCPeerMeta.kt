// Stand-in for the outside module com.zendetor.walletconnect: how this wallet presents itself to
// dApps over WalletConnect.
package com.zendetor.walletconnect.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WCPeerMeta(
    val name: String,
    val url: String,
    val description: String? = null,
    val icons: List<String> = emptyList(),
    val redirect: String? = null,
    val projectId: String? = null,
) : Parcelable {
    constructor(projectId: String, name: String, icon: String, url: String, description: String, redirect: String?) :
        this(name, url, description, listOf(icon), redirect, projectId)
}
