// Stand-in for the outside module com.zendetor.api: copies what the chain state holds for a wallet into the api's tables.
package com.zendetor.api.service

import com.zendetor.api.ChainState
import com.zendetor.api.infrastructure.db.dao.EvmTransDao
import com.zendetor.api.infrastructure.db.dao.MemDb
import com.zendetor.api.infrastructure.db.dao.NftInfoDao
import com.zendetor.api.infrastructure.db.dao.RatesDao
import com.zendetor.api.infrastructure.db.dao.SplTokenDao
import com.zendetor.api.infrastructure.db.dao.TokenInfoDao
import com.zendetor.api.infrastructure.db.dao.TransDao
import com.zendetor.api.infrastructure.db.table.DeserializedData
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.api.infrastructure.db.table.EstimatedChanges
import com.zendetor.api.infrastructure.db.table.EvmTrans
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoData
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNative
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNft
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesToken
import com.zendetor.api.infrastructure.net.data.resp.NFTAttribute
import com.zendetor.api.infrastructure.net.data.resp.NFTData
import com.zendetor.api.infrastructure.net.data.resp.SolNftData
import com.zendetor.api.infrastructure.net.data.resp.SolNftMetadata
import com.zendetor.api.infrastructure.net.data.resp.SolNftUriData
import java.math.BigInteger

internal object Sync {
    var lastOwner: String = ""

    /** The chain's token list, its native coin first (under the NATIVE marker, as the home's rows carry it). */
    fun tokenList(chainId: Long) = MemDb.write {
        val c = ChainState.chain(chainId) ?: return@write
        val fiat = com.zendetor.base.ParticleNetwork.getFiatCoin().value
        (listOf(c.native) + c.tokens).forEachIndexed { i, t ->
            if (SplTokenDao.find(chainId, t.address) == null)
                SplTokenDao.put(SplToken(c.name, chainId, t.address, t.symbol, t.decimals, t.name, t.logo, i, 1))
            RatesDao.put(chainId, t.address, ChainState.fiat(t.price, fiat), t.change24h)
        }
    }

    /** Balances (native, held tokens and the extra addresses asked for) and NFTs of the owner. */
    fun balances(owner: String, chainId: Long, extra: List<String> = emptyList()) {
        val c = ChainState.chain(chainId) ?: return
        lastOwner = owner
        tokenList(chainId)
        MemDb.write {
            val now = System.currentTimeMillis()
            val addresses = (listOf(ChainState.NATIVE) + ChainState.heldTokens(chainId, owner).map { it.address } + extra).distinctBy { it.lowercase() }
            for (a in addresses) {
                val t = ChainState.token(chainId, a) ?: continue
                val addr = if (ChainState.isNativeAlias(a)) ChainState.NATIVE else t.address
                val old = TokenInfoDao.find(owner, chainId, addr)
                val amount = ChainState.balance(chainId, owner, addr)
                if (old != null) { old.amount = amount; old.updateTime = now }
                else TokenInfoDao.put(TokenInfo(owner, c.name, chainId, addr, t.symbol, amount, t.decimals, 1, now, BigInteger.TEN.pow(t.decimals)))
            }
            TokenInfoDao.rows.filter { it.owner.equals(owner, true) && it.chainId == chainId && !it.address.startsWith("Separate") }
                .forEach { it.amount = ChainState.balance(chainId, owner, it.address) }
            NftInfoDao.replaceOwned(owner, chainId, ChainState.nfts.filter { it.chainId == chainId && it.owner.equals(owner, true) }.map {
                val attributes = it.attributes.map { (k, v) -> NFTAttribute(k, v) }
                val solana = c.type == "solana"
                NftInfo(c.name, chainId, it.contract, it.tokenId, it.name, it.name, it.symbol, it.image, it.animationUrl, it.description, null,
                    it.balance, it.erc1155, it.scam, 0, owner,
                    evmData = if (solana) null else NFTData(it.description, attributes),
                    solData = if (solana) SolNftData(SolNftMetadata(it.name, it.symbol, null, SolNftUriData(it.description, it.image, attributes))) else null)
            })
        }
    }

    fun evmTransInfo(t: ChainState.Tx, owner: String): TransInfoEvm {
        val c = ChainState.chain(t.chainId)!!
        val out = t.from.equals(owner, true)
        val sign = if (out) "-" else ""
        val type: String
        val changes: EstimatedChanges
        if (t.nftTokenId != null) {
            type = if (out) DeserializedDataType.Rss3NftSend.value else DeserializedDataType.Rss3NftReceive.value
            val n = ChainState.nfts.firstOrNull { it.contract.equals(t.token, true) && it.tokenId == t.nftTokenId }
            changes = EstimatedChanges(nfts = listOf(EstimatedChangesNft(t.token!!, t.nftTokenId, n?.name, n?.image, sign + t.amount, t.from)))
        } else if (t.token == null) {
            type = if (out) DeserializedDataType.NativeSend.value else DeserializedDataType.NativeReceive.value
            changes = EstimatedChanges(natives = listOf(EstimatedChangesNative(owner, sign + t.amount, t.from)))
        } else {
            val tk = ChainState.token(t.chainId, t.token)
            type = if (out) DeserializedDataType.Rss3TokenSend.value else DeserializedDataType.Rss3TokenReceive.value
            changes = EstimatedChanges(tokens = listOf(EstimatedChangesToken(t.token, tk?.name, tk?.symbol, tk?.decimals ?: 18, sign + t.amount, tk?.logo,
                t.from, t.to)))
        }
        // Ethereum charges gas used times the effective gas price; here the gas limit is used, so
        // the fee shown is the most the transaction could cost.
        val fee = t.gasPriceWei.multiply(BigInteger.valueOf(t.gasLimit))
        return TransInfoEvm(t.hash, t.from, if (t.token != null) t.token else t.to, "0x" + (if (t.token == null) t.amount else BigInteger.ZERO).toString(16),
            t.data, "0x" + t.nonce.toString(16), "0x" + t.gasLimit.toString(16), "0x" + t.gasPriceWei.toString(16), "0x" + t.gasPriceWei.toString(16),
            "0x" + ChainState.gwei(c.gas["medium"] ?: "0").toString(16), "0x" + fee.toString(16), status(t), t.timestamp / 1000, c.name, t.chainId,
            DeserializedData(type, changes))
    }

    /** TransInfoEvm.Status of a chain transaction: 1 success, 0 pending, 2 failed. */
    private fun status(t: ChainState.Tx) = when (t.status) { 1 -> 1; ChainState.PENDING -> 0; else -> 2 }

    /** The transfer a Solana transaction carries, with the token's symbol and decimals. */
    fun transInfoData(t: ChainState.Tx): TransInfoData {
        val tk = t.token?.let { ChainState.token(t.chainId, it) }
        return TransInfoData(t.from, t.to, if (t.token == null) t.amount.toLong() else null, if (t.token != null) t.amount.toLong() else null, t.token,
            if (t.token == null) ChainState.chain(t.chainId)?.native?.symbol else tk?.symbol, if (t.token == null) ChainState.chain(t.chainId)?.native?.decimals else tk?.decimals)
    }

    /** The owner's transactions on the chain into the transaction tables. */
    fun transactions(owner: String, chainId: Long) {
        val c = ChainState.chain(chainId) ?: return
        val mine = ChainState.txs.filter { it.chainId == chainId && (it.from.equals(owner, true) || it.to.equals(owner, true)) }
        MemDb.write {
            if (c.type != "solana") EvmTransDao.rows.removeAll { it.owner.equals(owner, true) && it.chainId == chainId && mine.none { t -> t.hash == it.hash } }
            for (t in mine) {
                if (c.type == "solana") {
                    val data = transInfoData(t)
                    TransDao.put(TransInfo(owner, c.name, chainId, t.hash, t.timestamp / 1000, if (t.status == 1) TransInfo.STATUS_SUCCESS else TransInfo.STATUS_FAILED,
                        if (t.token == null) TransInfo.Type.TransferSol.value else TransInfo.Type.TransferToken.value, data, t.token ?: ChainState.NATIVE, 5000, t.from, t.to))
                } else {
                    EvmTransDao.put(EvmTrans(owner, c.name, chainId, t.token ?: ChainState.NATIVE, t.hash, status(t), t.timestamp, evmTransInfo(t, owner)))
                }
            }
        }
    }
}
