/*
 * Caches whether the user has set payment and master passwords as "1"/"0" rows in the local
 * key-value table. saveSecurityStatus refreshes those rows from the server's account info.
 * markPasswordsSet writes both as set with no server call. hasBothPasswordsSet reads the cached
 * rows back. Reads therefore only see what the most recent of these writes stored.
 */
package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.WalletUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils

object PasswordStatusStore {
    private const val SUCCESS = "1"
    private const val FAILURE = "0"
    private val HAS_SET_PAYMENT_PASSWORD = "has_set_payment_password"
    private val HAS_SET_MASTER_PASSWORD = "has_set_master_password"

    /**
     * A missing row counts as not set, so this returns false until one of the write methods has
     * stored both values.
     */
    suspend fun hasBothPasswordsSet(): Boolean {
        val hasSetMasterPassword = DBService.kvDao.hasSetMasterPassword()
        val hasSetPaymentPassword = DBService.kvDao.hasSetPaymentPassword()
        val paymentSet = hasSetPaymentPassword != null && hasSetPaymentPassword.value == SUCCESS
        val masterSet = hasSetMasterPassword != null && hasSetMasterPassword.value == SUCCESS
        return paymentSet && masterSet
    }
    
    /**
     * Both rows are stamped with the current time and the value "1", whatever the server state is.
     */
    suspend fun markPasswordsSet() {
        DBService.kvDao.insert(
            KeyValue(
                KVType.HasSetPaymentPassword.value,
                HAS_SET_PAYMENT_PASSWORD,
                System.currentTimeMillis(),
                SUCCESS
            )
        )
        DBService.kvDao.insert(
            KeyValue(
                KVType.HasSetPaymentPassword.value,
                HAS_SET_MASTER_PASSWORD,
                System.currentTimeMillis(),
                SUCCESS
            )
        )
    }

    /**
     * Any failure, including a null wallet or token hitting the !! operators, is caught and
     * printed. In that case the rows keep their previous values.
     */
    suspend fun saveSecurityStatus() {
        try {
            // The date is stored day-precise, e.g. "2024-03-05" style, not as a timestamp.
            val sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            val lastUpdateData = sdf.format(System.currentTimeMillis())
            val userInfo = ParticleApiClient.api.getUserSimpleInfo(
                ParticleNetwork.getProjectAppUUID(),
                (WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) as? IParticleConnectAdapter)?.getUserInfo()?.token!!
            )
            userInfo.securityAccount.hasSetPaymentPassword.let { hasSetPaymentPassword ->
                val hasSetMasterPassword = userInfo.securityAccount.hasSetMasterPassword
                // The update date is saved before the inserts, so it is recorded even if a later
                // insert throws.
                SPUtils.getInstance().put("last_update_data", lastUpdateData)
                DBService.kvDao.insert(
                    KeyValue(
                        KVType.HasSetPaymentPassword.value,
                        HAS_SET_PAYMENT_PASSWORD,
                        System.currentTimeMillis(),
                        if (hasSetPaymentPassword) SUCCESS else FAILURE
                    )
                )
                DBService.kvDao.insert(
                    KeyValue(
                        KVType.HasSetPaymentPassword.value,
                        HAS_SET_MASTER_PASSWORD,
                        System.currentTimeMillis(),
                        if (hasSetMasterPassword) SUCCESS else FAILURE
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
