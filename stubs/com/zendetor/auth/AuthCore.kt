// Stand-in for the outside module com.zendetor.auth: the AuthCore sign-in session. No server is
// reached: signing in makes a local user (id, token) that persists until logout.
package com.zendetor.auth

import android.content.Context
import com.connect.common.ConnectManager
import com.connect.common.LocalKeyStore
import com.connect.common.model.SecurityAccount
import com.connect.common.model.UserInfo
import com.connect.common.model.UserWallet
import java.util.UUID

object AuthCore {
    /** Names the account's keys are stored under in LocalKeyStore (EVM and Solana). */
    const val EVM_KEYS = "AuthCore"
    const val SOLANA_KEYS = "AuthCore.Solana"

    private val prefs
        get() = ConnectManager.context.getSharedPreferences("auth_core_session", Context.MODE_PRIVATE)

    @JvmStatic
    fun isConnected(): Boolean = prefs.getString("token", null) != null

    @JvmStatic
    fun getUserInfo(): UserInfo? {
        val p = prefs
        val token = p.getString("token", null) ?: return null
        return UserInfo(
            uuid = p.getString("uuid", "")!!,
            token = token,
            email = p.getString("email", null),
            securityAccount = SecurityAccount(
                hasSetPaymentPassword = p.getBoolean("payment", false),
                hasSetMasterPassword = p.getBoolean("master", false),
                email = p.getString("email", null),
            ),
            wallets = listOfNotNull(
                LocalKeyStore.addresses(EVM_KEYS).lastOrNull()?.let { UserWallet(UserInfo.EVM, it) },
                LocalKeyStore.addresses(SOLANA_KEYS).lastOrNull()?.let { UserWallet(UserInfo.SOLANA, it) },
            ),
        )
    }

    /** Starts a session; the user id stays the same across sign-ins. */
    @JvmStatic
    fun login(email: String?): UserInfo {
        val p = prefs
        val uuid = p.getString("uuid", null) ?: UUID.randomUUID().toString()
        p.edit()
            .putString("uuid", uuid)
            .putString("token", UUID.randomUUID().toString())
            .apply { if (email != null) putString("email", email) }
            .apply()
        return getUserInfo()!!
    }

    @JvmStatic
    fun logout() {
        prefs.edit().remove("token").apply()
    }

    @JvmStatic
    fun setSecurity(masterPassword: Boolean? = null, paymentPassword: Boolean? = null) {
        prefs.edit().apply {
            if (masterPassword != null) putBoolean("master", masterPassword)
            if (paymentPassword != null) putBoolean("payment", paymentPassword)
        }.apply()
    }
}
