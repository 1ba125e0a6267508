/*
 * Caches whether the signed-in user has set a payment password and a master password, as "1" or
 * "0" rows in the local key-value store. updateSecurityStatus fetches both flags from the account
 * API with the connected adapter's token, stores today's date in shared preferences, then writes
 * one row per flag. markPasswordsSet writes both rows as "1" without any network call.
 * isPasswordSetupComplete reads the rows back and needs both to be "1".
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

object SecurityStatusHelper {

    suspend fun updateSecurityStatus() {
        try {
            // The date is formatted as yyyy-MM-dd, so the stored value changes at most once a day.
            val currentDate = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
            // If the adapter is not an IParticleConnectAdapter, token is null and the !! below
            // throws; the catch only logs it, so no rows are written.
            val type = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) as? IParticleConnectAdapter
            val token = type?.userInfo?.token
            val userInfo = ParticleApiClient.api.getUserSimpleInfo(
                ParticleNetwork.getProjectAppUUID(), token!!
            )
            val isPaymentSet = userInfo.securityAccount.hasSetPaymentPassword
            val isMasterSet = userInfo.securityAccount.hasSetMasterPassword
            // The date is saved before the database inserts run, so a failing insert still leaves
            // it updated.
            SPUtils.getInstance().put("last_update_data", currentDate)
            DBService.getKvDao().insert(
                KeyValue(
                    KVType.HasSetPaymentPassword.value,
                    "has_set_payment_password",
                    System.currentTimeMillis(),
                    if (isPaymentSet) "1" else "0"
                )
            )
            DBService.getKvDao().insert(
                KeyValue(
                    KVType.HasSetPaymentPassword.value,
                    "has_set_master_password",
                    System.currentTimeMillis(),
                    if (isMasterSet) "1" else "0"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun markPasswordsSet() {
        DBService.getKvDao().insert(
            KeyValue(
                KVType.HasSetPaymentPassword.value,
                "has_set_payment_password",
                System.currentTimeMillis(),
                "1"
            )
        )
        DBService.getKvDao().insert(
            KeyValue(
                KVType.HasSetPaymentPassword.value,
                "has_set_master_password",
                System.currentTimeMillis(),
                "1"
            )
        )
    }

    suspend fun isPasswordSetupComplete(): Boolean {
        val masterKV: KeyValue? = DBService.getKvDao().hasSetMasterPassword()
        val paymentKV: KeyValue? = DBService.getKvDao().hasSetPaymentPassword()
        // A missing row gives a null value, which counts as not set.
        return paymentKV?.value == "1" && masterKV?.value == "1"
    }
}
