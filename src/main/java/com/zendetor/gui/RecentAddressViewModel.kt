/*
 * Holds LiveData for address search and the recent-address list, plus the parameters of the send
 * screen. Searching launches a TokenRatesLoader in the view model's scope. Saving stores a recent
 * address as JSON in preferences.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import com.zendetor.gui.ui.send.WalletSendParams
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.GsonUtils

class RecentAddressViewModel : BaseViewModel() {
    val searchResult = MutableLiveData<TokenInfoJoinSplTokenRates>()
    val feeFiatText = MutableLiveData<String>()
    var sendParams: WalletSendParams? = null

    init {
        MutableLiveData<Any?>()
    }

    fun searchAddress(address: String) {
        viewModelScope.launch {
            // The loader receives this view model and runs inside viewModelScope, so it is
            // cancelled when the view model is cleared.
            TokenRatesLoader(address, this@RecentAddressViewModel).load()
        }
    }

    fun saveRecentAddress(address: String) {
        val recentAddress = RecentAddress(address, System.currentTimeMillis(), "")
        val value = GsonUtils.toJson(recentAddress)
        // The key depends only on the chain type, so each chain keeps one string holding just the
        // latest saved address.
        val key = "recent_" + ParticleNetwork.chainInfo.chainType
        PrefUtils.setSettingString(key, value)
    }
}
