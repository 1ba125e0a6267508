// Stand-in for com.reown:sign (JitPack-only here): the Sign client. It shares the sessions of the
// com.walletconnect.sign stand-in, seen through this package's models.
package com.reown.sign.client

import com.google.gson.Gson
import com.walletconnect.sign.client.SignClient as WcSignClient
import com.walletconnect.sign.client.Sign as WcSign

object SignClient {
    private val gson = Gson()

    val listOfActiveSessions: List<Sign.Model.Session>
        get() = WcSignClient.getListOfActiveSessions().map { gson.fromJson(gson.toJson(it), Sign.Model.Session::class.java) }

    @JvmName("activeSessions")
    fun getListOfActiveSessions(): List<Sign.Model.Session> = listOfActiveSessions

    fun disconnect(
        disconnect: Sign.Params.Disconnect,
        onSuccess: (Sign.Params.Disconnect) -> Unit = {},
        onError: (Sign.Model.Error) -> Unit,
    ) = WcSignClient.disconnect(WcSign.Params.Disconnect(disconnect.sessionTopic),
        { onSuccess(disconnect) }, { onError(Sign.Model.Error(it.throwable)) })
}
