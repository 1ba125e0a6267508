/*
 * Holds NFT detail screen state: a loading flag, several AAModeStore channels, and the parameters
 * set later through nftDetailParams. It also records a recent address per chain type in
 * preferences.
 */
package com.zendetor.gui

import androidx.databinding.ObservableField
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import network.blankj.utilcode.util.GsonUtils

class NftDetailViewModel : BaseViewModel() {
    val loading = ObservableField(false)
    val nftListLiveData = AAModeStore<String>()
    val detailLiveData = AAModeStore<String>()
    val errorLiveData = AAModeStore<String>()

    val visibleLiveData = AAModeStore<Boolean>()
    val hiddenLiveData = AAModeStore<Boolean>()

    /**
     * Evaluated once at construction, so later chain or AA-mode changes are not reflected.
     */
    val evmWithoutAA: Boolean = ParticleNetwork.isEvmChain() && !ParticleNetwork.isAAModeEnable()

    lateinit var nftDetailParams: NftDetailParams

    fun saveRecentAddress(address: String) {
        val currentTimeMillis = System.currentTimeMillis()
        val chainType = ParticleNetwork.getChainInfo().chainType
        val recent = RecentAddress(address, currentTimeMillis, "")
        val recentRaw = GsonUtils.toJson(recent)
        // The key is per chainType and each call overwrites it, so only the latest address per
        // chain is kept.
        PrefUtils.setSettingString("recent_$chainType", recentRaw)
    }

    fun setLoading(loading: Boolean) {
        this.loading.set(loading)

        // visibleLiveData receives every value, while hiddenLiveData is only ever set to false.
        visibleLiveData.value = loading
        if (!loading) {
            hiddenLiveData.value = loading
        }
    }

}
