/*
 * Holds AA mode state, including a LiveData for start errors, and hands each wallet's AA start or
 * sync to WalletUtils.
 */
package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.utils.WalletUtils

class WalletAAModeViewModel : BaseViewModel() {

    val mutex = AAModeStore<Any?>()

    val startState = MutableLiveData<Throwable?>()

    suspend fun syncAAMode(wallet: WalletInfo) =
        WalletUtils.startOrSyncAAMode(wallet)
}
