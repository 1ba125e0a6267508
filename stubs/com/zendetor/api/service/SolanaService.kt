// Stand-in for the outside module com.zendetor.api: the Solana chain and server calls, answered by the local chain state.
package com.zendetor.api.service

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zendetor.api.ChainState
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.infrastructure.net.data.resp.CurrencyPrice
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.infrastructure.net.data.resp.SerializeTransResult
import com.zendetor.api.infrastructure.net.data.resp.SerializedTransaction
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.base.ParticleNetwork
import network.particle.chains.ChainInfo
import org.p2p.solanaj.programs.SystemProgram
import org.p2p.solanaj.programs.TokenProgram
import org.p2p.solanaj.utils.Base58
import java.math.BigInteger

/** The balance answer of getBalance. */
data class SolBalance(val value: Long)

/** Transfers are handed out as unsigned Solana wire-format transactions (base58); signed ones come back through sendRawTransaction. */
class SolanaService internal constructor() {
    private val chainId: Long get() = ParticleNetwork.chainId

    suspend fun getBalance(address: String): SolBalance = SolBalance(ChainState.balance(chainId, address, ChainState.NATIVE).toLong())

    suspend fun getPrice(addresses: List<String?>, currencies: List<String?>): RpcOutput<List<RateResult>> =
        RpcOutput(addresses.mapNotNull { a -> a?.let { ChainState.token(chainId, it) }?.let { t -> RateResult(a, currencies.map { CurrencyPrice(it ?: "usd", ChainState.fiat(t.price, it), t.change24h) }) } })

    suspend fun getTokenList(chainInfo: ChainInfo?) = Sync.tokenList(chainInfo?.id ?: chainId)

    suspend fun getTokensAndNFTs(address: String) = Sync.balances(address, chainId)

    suspend fun getTokensByTokenAddresses(address: String, tokenAddresses: List<String>): RpcOutput<List<CustomTokenResult>> =
        RpcOutput(tokenAddresses.mapNotNull { a ->
            ChainState.token(chainId, a)?.let { CustomTokenResult(it.address, it.name, it.symbol, it.decimals, it.logo, ChainState.balance(chainId, address, a).toString()) }
        })

    private fun history(address: String, mint: String?, body: TransOptBody): List<TransInfo> {
        Sync.balances(address, chainId)
        Sync.transactions(address, chainId)
        val c = ChainState.chain(chainId) ?: return emptyList()
        var list = ChainState.txs.filter { it.chainId == chainId && (it.from == address || it.to == address) && (mint == null || it.token == mint) }
            .sortedByDescending { it.timestamp }
        body.before?.let { b -> val i = list.indexOfFirst { it.hash == b }; if (i >= 0) list = list.drop(i + 1) }
        return list.take(body.limit).map { t ->
            TransInfo(address, c.name, chainId, t.hash, t.timestamp / 1000, if (t.status == 1) TransInfo.STATUS_SUCCESS else TransInfo.STATUS_FAILED,
                if (t.token == null) TransInfo.Type.TransferSol.value else TransInfo.Type.TransferToken.value,
                Sync.transInfoData(t), t.token ?: ChainState.NATIVE, 5000, t.from, t.to)
        }
    }

    suspend fun getTransactionsByAddress(address: String, body: TransOptBody): List<TransInfo> = history(address, null, body)

    suspend fun getTokenTransactionsByAddress(address: String, mint: String, body: TransOptBody): List<TransInfo> = history(address, mint, body)

    private fun seed() = ChainState.chain(chainId)?.blockNumber ?: 0L

    suspend fun serializeTransaction(req: SerializeSOLTransReq): RpcOutput<SerializeTransResult> =
        RpcOutput(SerializeTransResult(SerializedTransaction(SolanaWire.solTransfer(req.sender, req.receiver, req.lamports, seed()))))

    suspend fun serializeTransaction(req: SerializeTokenTransReq): RpcOutput<SerializeTransResult> =
        RpcOutput(SerializeTransResult(SerializedTransaction(SolanaWire.tokenTransfer(req.sender, req.receiver, req.mint, req.amount, seed()))))

    /** Takes a signed wire-format transaction (base58), checks its signatures, applies it and returns its signature. */
    suspend fun sendRawTransaction(signedTxBase58: String): String {
        val d = SolanaWire.decode(signedTxBase58)
        val from = d.keys[0]
        val fee = BigInteger.valueOf(5000)
        // As a node's preflight: a payer that can't fund the fee and the lamports sent gets an error, not a signature.
        val lamports = if (d.program == SystemProgram.PROGRAM_ID.toBase58()) SolanaWire.amount(d.data, 4) else BigInteger.ZERO
        if (ChainState.balance(chainId, from, ChainState.NATIVE) < fee + lamports)
            throw IllegalStateException("Transaction simulation failed: Error processing Instruction 0: insufficient lamports")
        val tx = when (d.program) {
            SystemProgram.PROGRAM_ID.toBase58() -> ChainState.transfer(chainId, from, d.keys[1], null, SolanaWire.amount(d.data, 4), fee, d.signature)
            TokenProgram.PROGRAM_ID.toBase58() -> ChainState.nfts.firstOrNull { it.chainId == chainId && it.owner == from && it.contract == d.keys[2] }
                ?.let { ChainState.transferNft(chainId, from, d.keys[1], it.contract, it.tokenId, SolanaWire.amount(d.data, 1).toInt(), d.signature, "", 1, fee) }
                ?: ChainState.transfer(chainId, from, d.keys[1], d.keys[2], SolanaWire.amount(d.data, 1), fee, d.signature)
            SolanaWire.SWAP_PROGRAM -> ChainState.swap(chainId, from, d.keys[1], d.keys[2], SolanaWire.amount(d.data, 1), d.signature)
            else -> throw IllegalArgumentException("unknown program ${d.program}")
        }
        Sync.balances(from, chainId)
        Sync.transactions(from, chainId)
        return tx.hash
    }

    /** Takes a signed transaction as the wallet adapters hand it back (base64). */
    suspend fun sendTransaction(signedTxBase64: String): String =
        sendRawTransaction(Base58.encode(java.util.Base64.getDecoder().decode(signedTxBase64)))

    suspend fun checkTransactionConfirmed(signature: String): Boolean = ChainState.txs.any { it.hash == signature && it.status == 1 }

    /** Swap transactions for a quote: one serialized swap instruction. */
    suspend fun swapGetTransactions(address: String, swapParams: Any): List<SerializedTransaction> {
        val p = Gson().toJsonTree(swapParams).asJsonObject
        val input = (p["inputMint"] ?: p["fromTokenAddress"])?.asString ?: ChainState.NATIVE
        val output = (p["outputMint"] ?: p["toTokenAddress"])?.asString ?: ChainState.NATIVE
        val amount = (p["amount"] ?: p["inAmount"] ?: p["fromTokenAmount"])?.asString ?: "0"
        fun mint(m: String) = if (ChainState.isNativeAlias(m)) SolanaWire.NATIVE_MINT else m
        return listOf(SerializedTransaction(SolanaWire.swap(address, mint(input), mint(output), amount.toLong(), seed())))
    }

    /** Quote for a swap on the current Solana chain, as a JSON route. */
    suspend fun getQuoteJSONList(walletAddress: String, from: String, to: String, amount: BigInteger): RpcOutput<JsonObject?> =
        RpcOutput(route(from, to, amount))

    private fun route(from: String, to: String, amount: BigInteger) = JsonObject().apply {
        addProperty("inputMint", from); addProperty("outputMint", to)
        addProperty("inAmount", amount.toString()); addProperty("outAmount", ChainState.quote(chainId, from, amount, chainId, to).toString())
        addProperty("priceImpactPct", ChainState.priceImpact(chainId, from, amount))
        add("fees", JsonObject().apply { addProperty("totalFeeAndDeposits", 5000); addProperty("minimumSOLForTransaction", 5000) })
    }
}
