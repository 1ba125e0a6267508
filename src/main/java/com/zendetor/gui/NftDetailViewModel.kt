/*
 * Holds NFT detail screen state: a loading flag, several AAModeStore channels, and the parameters
 * set later through nftDetailParams. It also records a recent address per chain type in
 * preferences.
 */
package com.zendetor.gui

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.GsonUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class NftDetailViewModel : BaseViewModel() {
    val loading = ObservableField(false)
    val modelFileLiveData = MutableLiveData<File>()
    val modelProgressLiveData = MutableLiveData<Int>()
    val nftInfoLiveData = MutableLiveData<NftInfo>()

    val loadingLiveData = MutableLiveData<Boolean>()
    val hiddenLiveData = MutableLiveData<Boolean>()

    /**
     * Evaluated once at construction, so later chain or AA-mode changes are not reflected.
     */
    val evmWithoutAA: Boolean = ParticleNetwork.isEvmChain() && !ParticleNetwork.isAAModeEnable()

    lateinit var nftDetailParams: NftDetailParams

    /** Reads the NFT of the current chain from the local table (by mint, and tokenId when given) and posts it. */
    fun loadNftDetail(mint: String, tokenId: String?) {
        viewModelScope.launch {
            val dao = DBService.nftInfoDao
            val chainName = ParticleNetwork.getChainName()
            val chainId = ParticleNetwork.getChainId()
            val nft = if (tokenId == null) dao.getNftByMint(chainName, chainId, mint)
            else dao.getNftByMintTokenId(chainName, chainId, mint, tokenId)
            nft?.let { nftInfoLiveData.value = it }
        }
    }

    /** Downloads the 3D model at url into the app files dir, posting percent progress (modelProgressLiveData), then the file (modelFileLiveData). */
    fun loadAnimation(url: String) {
        viewModelScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    val target = File(ParticleNetwork.context.filesDir, url.substringAfterLast('/').ifEmpty { "model.glb" })
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { resp ->
                        val body = resp.body ?: throw IllegalStateException("empty body")
                        val total = body.contentLength()
                        body.byteStream().use { input ->
                            target.outputStream().use { out ->
                                val buf = ByteArray(8192)
                                var done = 0L
                                while (true) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    out.write(buf, 0, n)
                                    done += n
                                    if (total > 0) modelProgressLiveData.postValue((done * 100 / total).toInt())
                                }
                            }
                        }
                    }
                    target
                }
                modelProgressLiveData.value = 100
                modelFileLiveData.value = file
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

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

        // loadingLiveData receives every value, while hiddenLiveData is only ever set to false.
        loadingLiveData.value = loading
        if (!loading) {
            hiddenLiveData.value = loading
        }
    }

}
