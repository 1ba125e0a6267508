// Stand-in for the outside module com.zendetor.api: DAOs over the in-memory store (MemDb).
package com.zendetor.api.infrastructure.db.dao

import com.zendetor.api.ChainState
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinByRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.infrastructure.db.table.EvmTrans
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.MetaInfoKV
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.WalletInfo

private fun same(a: String?, b: String?) = a.equals(b, ignoreCase = true)

const val SEPARATE_ADDED = 10
const val SEPARATE_NOT_ADDED = 20

object WalletInfoDao {
    internal val rows = mutableListOf<WalletInfo>()

    suspend fun addWallet(wallet: WalletInfo) = MemDb.write {
        rows.removeAll { same(it.address, wallet.address) && it.walletName == wallet.walletName }
        rows.add(wallet.copy())
        Unit
    }

    suspend fun updateWallet(wallet: WalletInfo) = MemDb.write {
        val i = rows.indexOfFirst { same(it.address, wallet.address) && it.walletName == wallet.walletName }
        // As Room's @Update: a wallet that is not stored (one just deleted) changes nothing.
        if (i >= 0 && wallet.isSelected == 1) rows.forEach { it.isSelected = 0 }
        if (i >= 0) rows[i] = wallet.copy()
        Unit
    }

    suspend fun updateSelectedStatus() = MemDb.write { rows.forEach { it.isSelected = 0 } }

    suspend fun deleteWallet(address: String, walletName: String) =
        MemDb.write { rows.removeAll { same(it.address, address) && it.walletName == walletName }; Unit }

    suspend fun deleteWalletByType(walletName: String) = MemDb.write { rows.removeAll { it.walletName == walletName }; Unit }

    suspend fun getSelectedWallet(): WalletInfo? = MemDb.read { rows.firstOrNull { it.isSelected == 1 }?.copy() }

    suspend fun getAllWallets(): List<WalletInfo> = MemDb.read { rows.map { it.copy() } }

    suspend fun getAllWalletsByType(walletName: String): List<WalletInfo> =
        MemDb.read { rows.filter { it.walletName == walletName }.map { it.copy() } }

    suspend fun getWalletByName(walletName: String): List<WalletInfo> = getAllWalletsByType(walletName)

    suspend fun getConnectWallet(walletNames: List<String>): List<WalletInfo> =
        MemDb.read { rows.filter { it.walletName in walletNames }.sortedBy { it.updateTime }.map { it.copy() } }

    suspend fun getConnectWalletBySortKey(walletNames: List<String>): List<WalletInfo> =
        MemDb.read { rows.filter { it.walletName in walletNames }.sortedBy { walletNames.indexOf(it.walletName) }.map { it.copy() } }

    suspend fun getWallet(address: String, walletName: String): WalletInfo? =
        MemDb.read { rows.firstOrNull { same(it.address, address) && it.walletName == walletName }?.copy() }

    suspend fun isAddressExist(address: String, walletName: String): Boolean =
        MemDb.read { rows.any { same(it.address, address) && it.walletName == walletName } }
}

object RatesDao {
    internal data class Rate(val chainId: Long, val address: String, val price: Double, val change24h: Double)
    internal val rows = mutableListOf<Rate>()

    internal fun put(chainId: Long, address: String, price: Double, change24h: Double) {
        rows.removeAll { it.chainId == chainId && same(it.address, address) }
        rows.add(Rate(chainId, address, price, change24h))
    }

    internal fun find(chainId: Long, address: String) = rows.firstOrNull { it.chainId == chainId && same(it.address, address) }

    fun getRate(chainName: String, chainId: Long, address: String): Double? = MemDb.read { find(chainId, address)?.price }
}

object SplTokenDao {
    internal val rows = mutableListOf<SplToken>()

    internal fun find(chainId: Long, address: String) = rows.firstOrNull { it.chainId == chainId && same(it.tokenAddress, address) }

    internal fun put(token: SplToken) {
        rows.removeAll { it.chainId == token.chainId && same(it.tokenAddress, token.tokenAddress) }
        rows.add(token)
    }

    suspend fun insert(token: SplToken) = MemDb.write { put(token) }

    suspend fun insertAll(tokens: List<SplToken>) = MemDb.write { tokens.forEach { put(it) } }

    /** The native token asked for by another of its markers (0xeeee…, the wrapped SOL mint) is answered from the chain. */
    suspend fun getSplToken(chainName: String, chainId: Long, address: String): SplToken? = MemDb.read { find(chainId, address) }
        ?: ChainState.chain(chainId)?.takeIf { ChainState.isNativeAlias(address) }?.let {
            SplToken(it.name, chainId, ChainState.NATIVE, it.native.symbol, it.native.decimals, it.native.name, it.native.logo)
        }

    suspend fun getTokenList(chainName: String, chainId: Long): List<SplToken> = MemDb.read { rows.filter { it.chainId == chainId } }

    suspend fun getImageURI(chainName: String, chainId: Long, address: String): String? = MemDb.read { find(chainId, address)?.tokenIcon }

    /**
     * Whether Binance deposits to the chain are offered (the chain state's seed says per chain). Resumes its caller after
     * the caller's frame, as a Room suspend query does (it runs on Room's executor).
     */
    suspend fun isSupportedBinance(chainName: String, chainId: Long): Boolean { kotlinx.coroutines.yield(); return MemDb.read { ChainState.chain(chainId)?.binancePay == true } }

    /** Token list with the wallet's rows; sections: separator 10, added, separator 20, the rest. */
    private fun joined(owner: String, chainId: Long, likeName: String, ignoreAddress: String?, sources: List<Int>): List<SplTokenJoinTokenInfo> {
        val infos = TokenInfoDao.rows.filter { same(it.owner, owner) && it.chainId == chainId }
        val like = likeName.trim()
        val tokens = rows.filter {
            it.chainId == chainId && it.source in sources && (ignoreAddress.isNullOrEmpty() || !same(it.tokenAddress, ignoreAddress)) &&
                (like.isEmpty() || it.symbol.orEmpty().contains(like, true) || it.name.orEmpty().contains(like, true) || same(it.tokenAddress, like))
        }.sortedBy { it.sortId }
        val pairs = tokens.map { t -> SplTokenJoinTokenInfo(t, infos.firstOrNull { same(it.address, t.tokenAddress) && !isSeparate(it) }) }
        val added = pairs.filter { it.tokenInfo != null && it.tokenInfo.displayState == 1 }
        val rest = pairs.filter { it.tokenInfo == null || it.tokenInfo.displayState != 1 }
        val sep10 = infos.firstOrNull { it.displayState == SEPARATE_ADDED }
        val sep20 = infos.firstOrNull { it.displayState == SEPARATE_NOT_ADDED }
        val out = mutableListOf<SplTokenJoinTokenInfo>()
        if (sep10 != null && added.isNotEmpty()) out.add(SplTokenJoinTokenInfo(null, sep10))
        out.addAll(added)
        if (sep20 != null && rest.isNotEmpty()) out.add(SplTokenJoinTokenInfo(null, sep20))
        out.addAll(rest)
        return out
    }

    fun getPagingSourceByLike(owner: String, chainName: String, chainId: Long, likeName: String, list: List<Int>): PagingSource<Int, SplTokenJoinTokenInfo> =
        ListPagingSource { joined(owner, chainId, likeName, null, list) }

    fun getSplTokenJoinTokenInfoRates(
        owner: String, chainName: String, chainId: Long, likeName: String, ignoreAddress: String?,
        tag: String? = null, list: List<Int>, limit: Int = -1,
    ): PagingSource<Int, SplTokenJoinTokenInfoRate> =
        ListPagingSource {
            joined(owner, chainId, likeName, ignoreAddress, list).filter { it.splToken != null }.let { if (limit > 0) it.take(limit) else it }
                .map { j -> RatesDao.find(chainId, j.splToken!!.tokenAddress).let { SplTokenJoinTokenInfoRate(j.splToken, j.tokenInfo, it?.price, it?.change24h) } }
        }

    fun getPagingSourceHiddenToken(owner: String, chainName: String, chainId: Long, list: List<Int>): PagingSource<Int, SplTokenJoinTokenInfoRate> =
        ListPagingSource {
            TokenInfoDao.rows.filter { same(it.owner, owner) && it.chainId == chainId && it.displayState == -2 }.mapNotNull { info ->
                val t = find(chainId, info.address)
                if (t != null && t.source !in list) null
                else RatesDao.find(chainId, info.address).let { SplTokenJoinTokenInfoRate(t, info, it?.price, it?.change24h) }
            }
        }

    internal fun isSeparate(info: TokenInfo) = info.address.startsWith("Separate")
}

object TokenInfoDao {
    internal val rows = mutableListOf<TokenInfo>()

    internal fun find(owner: String, chainId: Long, address: String) =
        rows.firstOrNull { same(it.owner, owner) && it.chainId == chainId && same(it.address, address) }

    internal fun put(info: TokenInfo) {
        val old = find(info.owner, info.chainId, info.address)
        if (old != null) {
            rows.remove(old)
            if (info.displayState == 1 && old.displayState != 1) info.displayState = old.displayState
        }
        rows.add(info)
    }

    private fun join(info: TokenInfo): TokenInfoJoinSplTokenRates {
        val r = RatesDao.find(info.chainId, info.address)
        return TokenInfoJoinSplTokenRates(info, SplTokenDao.find(info.chainId, info.address), r?.price, r?.change24h)
    }

    private fun joinByRate(info: TokenInfo): TokenInfoJoinByRate {
        val r = RatesDao.find(info.chainId, info.address)
        return TokenInfoJoinByRate(info, SplTokenDao.find(info.chainId, info.address), r?.price, r?.change24h)
    }

    private fun sourceOk(info: TokenInfo, list: List<Int>): Boolean {
        if (info.isNative()) return true
        val t = SplTokenDao.find(info.chainId, info.address) ?: return true
        return t.source in list
    }

    private fun selected(owner: String, chainId: Long, list: List<Int>) = rows.filter {
        same(it.owner, owner) && it.chainId == chainId && !SplTokenDao.isSeparate(it) && (it.displayState == 1 || it.displayState == -3) && sourceOk(it, list)
    }.sortedWith(compareByDescending<TokenInfo> { it.isNative() }.thenBy { it.updateTime })

    suspend fun insert(info: TokenInfo) = MemDb.write { put(info) }

    suspend fun insertSeparateAddress(info: TokenInfo) = MemDb.write {
        info.displayState = info.contractType
        put(info)
    }

    suspend fun isSeparateAddressExist(chainName: String, chainId: Long, displayState: Int): Boolean =
        MemDb.read { rows.any { it.chainId == chainId && SplTokenDao.isSeparate(it) && it.displayState == displayState } }

    suspend fun getWalletTokenByAddress(owner: String, chainName: String, chainId: Long, address: String): TokenInfo? =
        MemDb.read { find(owner, chainId, address) }

    suspend fun getTokenInfoJoinByAddress(account: String, chainName: String, chainId: Long, tokenAddress: String): TokenInfoJoinSplTokenRates =
        MemDb.read {
            join(find(account, chainId, tokenAddress) ?: TokenInfo(account, chainName, chainId, tokenAddress, null, java.math.BigInteger.ZERO,
                SplTokenDao.find(chainId, tokenAddress)?.decimals ?: 18, 1, 0L, java.math.BigInteger.ONE))
        }

    suspend fun getAllTokenInfo(owner: String, chainName: String, chainId: Long): List<TokenInfoJoinSplTokenRates> =
        MemDb.read { rows.filter { same(it.owner, owner) && it.chainId == chainId && !SplTokenDao.isSeparate(it) }.map { join(it) } }

    suspend fun getAllDisplayedCount(owner: String, chainName: String, chainId: Long): Int =
        MemDb.read { selected(owner, chainId, listOf(1, 2, 3)).size }

    suspend fun getAllTokenChoiceList(owner: String, chainName: String, chainId: Long, list: List<Int>): List<TokenInfoJoinSplTokenRates> =
        MemDb.read { selected(owner, chainId, list).map { join(it) } }

    fun getAllSelectedList(owner: String, chainName: String, chainId: Long, list: List<Int>): PagingSource<Int, TokenInfoJoinSplTokenRates> =
        ListPagingSource { selected(owner, chainId, list).map { join(it) } }

    fun getAllSelectedListLiveData(owner: String, chainName: String, chainId: Long): LiveData<List<TokenInfoJoinSplTokenRates>> =
        QueryLiveData { selected(owner, chainId, listOf(1, 2, 3)).map { join(it) } }

    fun getAllSelectedListByDisplayTokenList(owner: String, chainName: String, chainId: Long, addresses: List<String>, list: List<Int>): PagingSource<Int, TokenInfoJoinSplTokenRates> =
        ListPagingSource { selected(owner, chainId, list).filter { i -> addresses.any { same(it, i.address) } }.map { join(it) } }

    fun getAllSelectedListByPriorityTokenList(owner: String, chainName: String, chainId: Long, addresses: List<String>, list: List<Int>): PagingSource<Int, TokenInfoJoinSplTokenRates> =
        ListPagingSource {
            selected(owner, chainId, list).sortedBy { i -> addresses.indexOfFirst { same(it, i.address) }.let { if (it < 0) Int.MAX_VALUE else it } }.map { join(it) }
        }

    fun getAllSelectedListByLike(owner: String, chainName: String, chainId: Long, likeName: String, ignoreAddress: String, list: List<Int>): PagingSource<Int, TokenInfoJoinByRate> =
        ListPagingSource {
            selected(owner, chainId, list).filter { i ->
                !same(i.address, ignoreAddress) && (likeName.isBlank() || i.symbol.orEmpty().contains(likeName.trim(), true) ||
                    SplTokenDao.find(chainId, i.address)?.name.orEmpty().contains(likeName.trim(), true) || same(i.address, likeName.trim()))
            }.map { joinByRate(it) }
        }

    suspend fun updateState(owner: String, chainName: String, chainId: Long, address: String, displayState: Int, updateTime: Long) = MemDb.write {
        find(owner, chainId, address)?.let { it.displayState = displayState; it.updateTime = updateTime }
        Unit
    }

    suspend fun updateDisplayStatus(owner: String, chainName: String, chainId: Long, address: String, displayState: Int) =
        updateState(owner, chainName, chainId, address, displayState, System.currentTimeMillis())

    /** Tokens marked for adding (-1) become displayed. */
    suspend fun updateDisplayStatus1() = MemDb.write { rows.filter { it.displayState == -1 }.forEach { it.displayState = 1 } }

    /** Tokens marked for removal (2) become not displayed. */
    suspend fun updateDisplayStatus2() = MemDb.write { rows.filter { it.displayState == 2 }.forEach { it.displayState = 0 } }

    /** Hides the token for every wallet on every chain. */
    suspend fun hidden(address: String) = MemDb.write { rows.filter { same(it.address, address) }.forEach { it.displayState = -2 } }

    /** Puts hidden tokens back on display. */
    suspend fun updateHiddenStatus() = MemDb.write { rows.filter { it.displayState == -2 }.forEach { it.displayState = 1 } }
}

object KVDao {
    internal val rows = mutableListOf<KeyValue>()

    suspend fun insert(kv: KeyValue) = MemDb.write {
        rows.removeAll { it.type == kv.type && it.key == kv.key }
        rows.add(kv)
        Unit
    }

    suspend fun getAll(type: String): List<KeyValue> = MemDb.read { rows.filter { it.type == type }.sortedByDescending { it.updateTime } }

    suspend fun deleteItem(type: String, key: String) = MemDb.write { rows.removeAll { it.type == type && it.key == key }; Unit }

    suspend fun deleteAll(type: String) = MemDb.write { rows.removeAll { it.type == type }; Unit }

    suspend fun cleanAll() = MemDb.write {
        rows.removeAll { it.type != KVType.SearchHistory.value && it.type != KVType.HasSetPaymentPassword.value }
        Unit
    }

    suspend fun isWebsiteApproved(type: String, origin: String): Boolean = MemDb.read { rows.any { it.type == type && it.key == origin } }

    fun isDAppApprovedSessionId(type: String, sessionId: String): Boolean = MemDb.read { rows.any { it.type == type && it.key == sessionId } }

    private fun flag(key: String) = rows.firstOrNull { it.type == KVType.HasSetPaymentPassword.value && it.key == key }

    suspend fun hasSetPaymentPassword(): KeyValue? = MemDb.read { flag(HAS_SET_PAYMENT_PASSWORD) }

    suspend fun hasSetMasterPassword(): KeyValue? = MemDb.read { flag(HAS_SET_MASTER_PASSWORD) }

    fun liveDataHasSetPaymentPassword(): LiveData<KeyValue> = QueryLiveData<KeyValue?> { flag(HAS_SET_PAYMENT_PASSWORD) } as LiveData<KeyValue>

    const val HAS_SET_PAYMENT_PASSWORD = "has_set_payment_password"
    const val HAS_SET_MASTER_PASSWORD = "has_set_master_password"
}

object MetaInfoDao {
    internal val rows = mutableListOf<MetaInfoKV>()

    suspend fun insertKVs(vararg kvs: MetaInfoKV) = MemDb.write {
        kvs.forEach { kv -> rows.removeAll { it.key == kv.key }; rows.add(kv) }
    }

    suspend fun getValue(key: String): String? = MemDb.read { rows.firstOrNull { it.key == key }?.value }
}

object AddressInfoDao {
    internal val rows = mutableListOf<AddressInfo>()
    private var nextId = 1L

    suspend fun insert(info: AddressInfo) = MemDb.write {
        rows.removeAll { same(it.owner, info.owner) && it.chainType == info.chainType && same(it.address, info.address) }
        rows.add(if (info.id == 0L) info.copy(id = nextId++) else info)
        Unit
    }

    suspend fun getAddressInfoByAddress(owner: String, chainType: String, address: String): AddressInfo? =
        MemDb.read { rows.firstOrNull { same(it.owner, owner) && it.chainType == chainType && same(it.address, address) } }

    fun getAllAddressInfo(owner: String, chainType: String): PagingSource<Int, AddressInfo> =
        ListPagingSource { rows.filter { same(it.owner, owner) && it.chainType == chainType }.sortedByDescending { it.update_at } }

    suspend fun deleteAddressInfoByAddress(owner: String, chainType: String, address: String) =
        MemDb.write { rows.removeAll { same(it.owner, owner) && it.chainType == chainType && same(it.address, address) }; Unit }
}

object NftInfoDao {
    internal val rows = mutableListOf<NftInfo>()

    internal fun put(nft: NftInfo) {
        rows.removeAll { it.chainId == nft.chainId && same(it.mint, nft.mint) && it.tokenId == nft.tokenId && same(it.owner, nft.owner) }
        rows.add(nft)
    }

    internal fun replaceOwned(owner: String, chainId: Long, nfts: List<NftInfo>) {
        rows.removeAll { it.chainId == chainId && same(it.owner, owner) }
        rows.addAll(nfts)
    }

    private fun current(chainId: Long) = rows.filter { it.chainId == chainId && same(it.owner, com.zendetor.api.currentOwner()) }

    suspend fun getAllNfts(chainName: String, chainId: Long): List<NftInfo> = MemDb.read { current(chainId) }

    suspend fun getNftByMintTokenId(chainName: String, chainId: Long, mint: String, tokenId: String): NftInfo? =
        MemDb.read { current(chainId).firstOrNull { same(it.mint, mint) && it.tokenId == tokenId } }

    suspend fun getNftByMint(chainName: String, chainId: Long, mint: String): NftInfo? = MemDb.read { current(chainId).firstOrNull { same(it.mint, mint) } }

    fun getPagingSource(chainName: String, chainId: Long): PagingSource<Int, NftInfo> = ListPagingSource { current(chainId) }

    fun getPagingSourcePriorityNFTContractList(chainName: String, chainId: Long, contracts: List<String>): PagingSource<Int, NftInfo> =
        ListPagingSource { current(chainId).sortedBy { n -> contracts.indexOfFirst { same(it, n.mint) }.let { if (it < 0) Int.MAX_VALUE else it } } }

    fun getPagingSourceByDisplayNFTContractAddress(chainName: String, chainId: Long, contracts: List<String>): PagingSource<Int, NftInfo> =
        ListPagingSource { current(chainId).filter { n -> contracts.any { same(it, n.mint) } } }
}

object EvmTransDao {
    internal val rows = mutableListOf<EvmTrans>()

    internal fun put(t: EvmTrans) {
        rows.removeAll { same(it.owner, t.owner) && it.chainId == t.chainId && it.hash == t.hash && same(it.mint, t.mint) }
        rows.add(t)
    }

    private fun of(owner: String, chainId: Long) = rows.filter { same(it.owner, owner) && it.chainId == chainId }.sortedByDescending { it.timestamp }
    private fun ofMint(owner: String, chainId: Long, mint: String) = of(owner, chainId).filter { same(it.mint, mint) }

    suspend fun getAllEvmTrans(owner: String, chainName: String, chainId: Long): List<EvmTrans> = MemDb.read { of(owner, chainId) }

    suspend fun getAllEvmTransByMint(owner: String, chainName: String, chainId: Long, mint: String): List<EvmTrans> = MemDb.read { ofMint(owner, chainId, mint) }

    fun getAllTrans(owner: String, chainName: String, chainId: Long): PagingSource<Int, EvmTrans> = ListPagingSource { of(owner, chainId) }

    fun getOutTrans(owner: String, chainName: String, chainId: Long, from: String): PagingSource<Int, EvmTrans> =
        ListPagingSource { of(owner, chainId).filter { it.status != 2 && same(it.transInfo.from, from) } }

    fun getInTrans(owner: String, chainName: String, chainId: Long, to: String): PagingSource<Int, EvmTrans> =
        ListPagingSource { of(owner, chainId).filter { it.status != 2 && !same(it.transInfo.from, to) } }

    fun getFailTrans(owner: String, chainName: String, chainId: Long): PagingSource<Int, EvmTrans> =
        ListPagingSource { of(owner, chainId).filter { it.status == 2 } }

    fun getAllTransByMint(owner: String, chainName: String, chainId: Long, mint: String): PagingSource<Int, EvmTrans> =
        ListPagingSource { ofMint(owner, chainId, mint) }

    fun getOutTransByMint(owner: String, chainName: String, chainId: Long, from: String, mint: String): PagingSource<Int, EvmTrans> =
        ListPagingSource { ofMint(owner, chainId, mint).filter { it.status != 2 && same(it.transInfo.from, from) } }

    fun getInTransByMint(owner: String, chainName: String, chainId: Long, to: String, mint: String): PagingSource<Int, EvmTrans> =
        ListPagingSource { ofMint(owner, chainId, mint).filter { it.status != 2 && !same(it.transInfo.from, to) } }

    fun getFailTransByMint(owner: String, chainName: String, chainId: Long, mint: String): PagingSource<Int, EvmTrans> =
        ListPagingSource { ofMint(owner, chainId, mint).filter { it.status == 2 } }
}

object TransDao {
    internal val rows = mutableListOf<TransInfo>()

    internal fun put(t: TransInfo) {
        rows.removeAll { same(it.owner, t.owner) && it.chainId == t.chainId && it.signature == t.signature && same(it.mint, t.mint) }
        rows.add(t)
    }

    private fun of(owner: String, chainId: Long) = rows.filter { same(it.owner, owner) && it.chainId == chainId }.sortedByDescending { it.blockTime }
    private fun ofMint(owner: String, chainId: Long, mint: String) = of(owner, chainId).filter { same(it.mint, mint) }
    private fun isOut(t: TransInfo, a: String) = same(t.from, a)
    private fun ok(t: TransInfo) = t.isSuccess

    suspend fun getAllSolTrans(owner: String, chainName: String, chainId: Long): List<TransInfo> = MemDb.read { of(owner, chainId) }

    suspend fun getAllTokenTrans(owner: String, chainName: String, chainId: Long, mint: String): List<TransInfo> = MemDb.read { ofMint(owner, chainId, mint) }

    suspend fun getOldestSignature(): String? = MemDb.read { rows.minByOrNull { it.blockTime }?.signature }

    fun getAllTrans(owner: String, chainName: String, chainId: Long): PagingSource<Int, TransInfo> = ListPagingSource { of(owner, chainId) }

    fun getOutTrans(owner: String, chainName: String, chainId: Long, from: String): PagingSource<Int, TransInfo> =
        ListPagingSource { of(owner, chainId).filter { ok(it) && isOut(it, from) } }

    fun getInTrans(owner: String, chainName: String, chainId: Long, to: String): PagingSource<Int, TransInfo> =
        ListPagingSource { of(owner, chainId).filter { ok(it) && !isOut(it, to) } }

    fun getFailTrans(owner: String, chainName: String, chainId: Long): PagingSource<Int, TransInfo> =
        ListPagingSource { of(owner, chainId).filter { !ok(it) } }

    fun getAllTransByMint(owner: String, chainName: String, chainId: Long, mint: String): PagingSource<Int, TransInfo> =
        ListPagingSource { ofMint(owner, chainId, mint) }

    fun getOutTransByMint(owner: String, chainName: String, chainId: Long, from: String, mint: String): PagingSource<Int, TransInfo> =
        ListPagingSource { ofMint(owner, chainId, mint).filter { ok(it) && isOut(it, from) } }

    fun getInTransByMint(owner: String, chainName: String, chainId: Long, to: String, mint: String): PagingSource<Int, TransInfo> =
        ListPagingSource { ofMint(owner, chainId, mint).filter { ok(it) && !isOut(it, to) } }

    fun getFailTransByMint(owner: String, chainName: String, chainId: Long, mint: String): PagingSource<Int, TransInfo> =
        ListPagingSource { ofMint(owner, chainId, mint).filter { !ok(it) } }
}
