package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.utils.WalletUtils

class WalletStateViewModel : BaseViewModel() {

    val lock: SingleEventLiveData = SingleEventLiveData()

    /** 已选钱包信息 */
    val walletInfoLiveData: MutableLiveData<WalletInfo> = MutableLiveData()

    /** The wallet a connect/import/delete flow ended with; null clears it before a new flow. */
    val startState: MutableLiveData<WalletInfo?> = MutableLiveData()

    /** Posted after a wallet was renamed or deleted. */
    val walletInfoSignal: MutableLiveData<WalletInfo> = MutableLiveData()

    /** 为目标钱包启动或同步 AA 模式，返回结果 */
    suspend fun startOrSyncAA(walletInfo: WalletInfo): Boolean? {
        // Callers treat false as smart account unavailable and stop selecting the wallet; null
        // means AA mode is off.
        return WalletUtils.startOrSyncAAMode(walletInfo)
    }
}
