/*
 * Holds wallet-screen state: a one-shot loading event, a few flags, a display index, and a
 * LiveData from the key-value DAO saying whether a payment password is set.
 */
package com.zendetor.gui.ui.wallet.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.BaseViewModel
import com.zendetor.gui.SingleEventLiveData
import kotlinx.coroutines.launch

@Keep
class WalletMainViewModel : BaseViewModel() {
    var loadingStatus = SingleEventLiveData()
    var noWalletReturnToLogin: Boolean? = false
    var isWalletConnectInit: Boolean = false
    var display: Int = 0
    var isSetPwd: LiveData<KeyValue> = DBService.kvDao.liveDataHasSetPaymentPassword()


    /**
     * Runs the caller's callback inside viewModelScope, so it is cancelled once the ViewModel is
     * cleared.
     */
    fun updateSecurityStatus(callback: () -> Unit) {
        viewModelScope.launch {
            callback()
        }
    }
}
