// Stand-in for the outside module com.zendetor.api: the EVM chain and server calls, answered by the local chain state.
package com.zendetor.api.service

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zendetor.api.ChainState
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.infrastructure.net.data.resp.BridgeApproveResult
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteResp
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteToken
import com.zendetor.api.infrastructure.net.data.resp.BridgeHistory
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.api.infrastructure.net.data.resp.BridgeTx
import com.zendetor.api.infrastructure.net.data.resp.CurrencyPrice
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.infrastructure.net.data.resp.ParticleGetSwapResp
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoEVM
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.infrastructure.net.data.resp.SwapTx
import com.zendetor.base.ParticleNetwork
import network.particle.chains.ChainInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.crypto.TransactionDecoder
import org.web3j.utils.Numeric
import java.math.BigInteger

open class EvmService internal constructor() {
    protected open val chainId: Long get() = ParticleNetwork.chainId

    private fun hex(v: BigInteger) = "0x" + v.toString(16)

    suspend fun suggestedGasFees(): RpcOutput<EvmGasResult> {
        val g = ChainState.chain(chainId)?.gas ?: mapOf("baseFee" to "1", "low" to "1", "medium" to "1", "high" to "1")
        val base = g["baseFee"] ?: "0"
        fun level(k: String, min: Long, max: Long): EvmGasInfo {
            val tip = g[k] ?: "1"
            return EvmGasInfo((java.math.BigDecimal(base) + java.math.BigDecimal(tip)).toPlainString(), tip, min, max, 21000, base)
        }
        return RpcOutput(EvmGasResult(level("high", 15_000, 30_000), level("medium", 30_000, 45_000), level("low", 45_000, 60_000), base))
    }

    suspend fun getTransactionCount(address: String): BigInteger = BigInteger.valueOf(ChainState.nonce(chainId, address))

    suspend fun getBalance(address: String): BigInteger = ChainState.balance(chainId, address, ChainState.NATIVE)

    suspend fun ethGetBalance(address: String): String = hex(getBalance(address))

    /**
     * The params are ignored here. Whatever block is asked for, this stub answers with the current
     * local block number, the current time as the timestamp and a fixed gas limit. On a node,
     * eth_getBlockByNumber returns the requested block.
     */
    suspend fun ethGetBlockByNumber(params: List<Any?>): Any {
        val n = ChainState.chain(chainId)?.blockNumber ?: 0
        return mapOf("number" to hex(BigInteger.valueOf(n)), "baseFeePerGas" to hex(ChainState.gwei(ChainState.chain(chainId)?.gas?.get("baseFee") ?: "0")),
            "timestamp" to hex(BigInteger.valueOf(System.currentTimeMillis() / 1000)), "gasLimit" to "0x1c9c380")
    }

    /** Sends a signed raw transaction: decodes it and applies the transfer it carries. Returns the hash. */
    suspend fun sendRawTransaction(raw: String): String {
        val decoded = TransactionDecoder.decode(raw)
        val signed = decoded as? SignedRawTransaction ?: throw IllegalArgumentException("transaction is not signed")
        val from = signed.from
        val to = decoded.to ?: ""
        val data = decoded.data?.let { Numeric.prependHexPrefix(it) } ?: "0x"
        val gasLimit = decoded.gasLimit.toLong()
        val gasPrice = (decoded.transaction as? org.web3j.crypto.transaction.type.Transaction1559)?.let {
            minOf(it.maxFeePerGas, ChainState.gwei(ChainState.chain(chainId)?.gas?.get("baseFee") ?: "0") + it.maxPriorityFeePerGas)
        } ?: decoded.gasPrice ?: ChainState.gasPriceWei(chainId)
        val cid = signed.chainId?.toLong()?.takeIf { it > 0 } ?: chainId
        val hash = org.web3j.crypto.Hash.sha3(raw)
        val fee = gasPrice.multiply(BigInteger.valueOf(minOf(gasLimit, 65000)))
        val body = Numeric.cleanHexPrefix(data)
        // As a node: a sender that can't pay the value and the fee gets an error at submission, and nothing is recorded.
        if (ChainState.balance(cid, from, ChainState.NATIVE) < fee + (decoded.value ?: BigInteger.ZERO))
            throw IllegalStateException("insufficient funds for gas * price + value")
        ChainState.replacePending(cid, from, decoded.nonce.toLong())
        return when {
            body.startsWith("a9059cbb") && body.length >= 136 -> {
                val rcpt = "0x" + body.substring(32, 72)
                val amount = BigInteger(body.substring(72, 136), 16)
                ChainState.transfer(cid, from, rcpt, to, amount, fee, hash, data, gasLimit, gasPrice).hash
            }
            body.startsWith("42842e0e") && body.length >= 200 -> {
                val rcpt = "0x" + body.substring(96, 136)
                val id = BigInteger(body.substring(136, 200), 16).toString()
                ChainState.transferNft(cid, from, rcpt, to, id, 1, hash, data, gasLimit, gasPrice).hash
            }
            body.startsWith("f242432a") && body.length >= 264 -> {
                val rcpt = "0x" + body.substring(96, 136)
                val id = BigInteger(body.substring(136, 200), 16).toString()
                val amount = BigInteger(body.substring(200, 264), 16).toInt()
                ChainState.transferNft(cid, from, rcpt, to, id, amount, hash, data, gasLimit, gasPrice).hash
            }
            body.startsWith("095ea7b3") && body.length >= 136 -> {
                ChainState.approve(cid, from, to, "0x" + body.substring(32, 72), BigInteger(body.substring(72, 136), 16))
                ChainState.transfer(cid, from, to, null, BigInteger.ZERO, fee, hash, data, gasLimit, gasPrice).hash
            }
            to.equals(SWAP_ROUTER, true) && body.startsWith(SWAP_ID) && body.length >= 200 -> {
                fun token(i: Int) = ("0x" + body.substring(i + 24, i + 64)).let { if (it == ZERO) ChainState.NATIVE else it }
                ChainState.swap(cid, from, token(8), token(72), BigInteger(body.substring(136, 200), 16), hash, fee, SWAP_ROUTER).hash
            }
            to.equals(BRIDGE, true) && body.length >= 8 + 64 * 4 && "0x" + body.substring(32, 72) != ZERO ->
                ChainState.spend(cid, from, "0x" + body.substring(32, 72), BRIDGE, BigInteger(body.substring(72, 136), 16), fee, hash, data, gasLimit, gasPrice).hash
            else -> ChainState.transfer(cid, from, to, null, decoded.value ?: BigInteger.ZERO, fee, hash, data, gasLimit, gasPrice).hash
        }.also { Sync.balances(from, cid); Sync.transactions(from, cid) }
    }

    /** A JSON-RPC call over the chain state; the answer is the JSON-RPC response body. */
    suspend fun rpc(method: String, params: List<Any?>): ResponseBody {
        val p = Gson().toJsonTree(params).asJsonArray
        fun str(i: Int) = p.get(i).let { if (it.isJsonPrimitive) it.asString else it.toString() }
        val result: Any? = when (method) {
            "eth_chainId" -> hex(BigInteger.valueOf(chainId))
            "net_version" -> chainId.toString()
            "eth_blockNumber" -> hex(BigInteger.valueOf(ChainState.chain(chainId)?.blockNumber ?: 0))
            "eth_gasPrice" -> hex(ChainState.gasPriceWei(chainId))
            "eth_maxPriorityFeePerGas" -> hex(ChainState.gwei(ChainState.chain(chainId)?.gas?.get("medium") ?: "1"))
            "eth_getBalance" -> ethGetBalance(str(0))
            "eth_getTransactionCount" -> hex(BigInteger.valueOf(ChainState.nonce(chainId, str(0))))
            "eth_estimateGas" -> {
                val tx = p.get(0).asJsonObject
                val data = tx.get("data")?.asString ?: tx.get("input")?.asString ?: "0x"
                // Gas is not estimated here. A call with empty data gets 21000 and any other call
                // gets 65000, while eth_estimateGas on a node runs the call to find the gas it
                // needs.
                hex(BigInteger.valueOf(if (Numeric.cleanHexPrefix(data).isEmpty()) 21000L else 65000L))
            }
            "eth_call" -> {
                val tx = p.get(0).asJsonObject
                val body = Numeric.cleanHexPrefix(tx.get("data")?.asString ?: tx.get("input")?.asString ?: "")
                val to = tx.get("to")?.asString ?: ""
                when {
                    body.startsWith("70a08231") -> Numeric.toHexStringWithPrefixZeroPadded(ChainState.balance(chainId, "0x" + body.substring(32, 72), to), 64)
                    body.startsWith("313ce567") -> Numeric.toHexStringWithPrefixZeroPadded(BigInteger.valueOf((ChainState.token(chainId, to)?.decimals ?: 18).toLong()), 64)
                    // Any call whose data starts with this selector gets 2^255, zero-padded to 64
                    // hex digits, whatever addresses the data carries. On a node, eth_call runs
                    // the contract's code instead. Selectors other than the three listed here give
                    // an empty "0x".
                    body.startsWith("dd62ed3e") -> Numeric.toHexStringWithPrefixZeroPadded(BigInteger.ONE.shiftLeft(255), 64)
                    else -> "0x"
                }
            }
            "eth_sendRawTransaction" -> sendRawTransaction(str(0))
            "eth_getTransactionByHash", "eth_getTransactionReceipt" -> ChainState.txs.firstOrNull { it.hash.equals(str(0), true) }?.let {
                // Both methods give the same map for a recorded hash. Its blockNumber is the
                // chain's current block rather than the block the transaction was included in. Its
                // gasUsed is the transaction's gas limit rather than the gas spent, unlike a
                // node's receipt. An unknown hash gives a null result rather than an error.
                mapOf("transactionHash" to it.hash, "hash" to it.hash, "from" to it.from, "to" to it.to, "status" to hex(BigInteger.valueOf(it.status.toLong())),
                    "blockNumber" to hex(BigInteger.valueOf(ChainState.chain(chainId)?.blockNumber ?: 0)), "gasUsed" to hex(BigInteger.valueOf(it.gasLimit)))
            }
            "eth_getBlockByNumber" -> ethGetBlockByNumber(params)
            else -> null
        }
        val out = JsonObject()
        out.addProperty("jsonrpc", "2.0")
        out.addProperty("id", 1)
        if (result == null && method !in listOf("eth_getTransactionByHash", "eth_getTransactionReceipt")) {
            out.add("error", JsonObject().apply { addProperty("code", -32601); addProperty("message", "method not supported: $method") })
        } else out.add("result", Gson().toJsonTree(result))
        return out.toString().toResponseBody("application/json".toMediaType())
    }

    suspend fun checkTransactionConfirmed(hash: String): Boolean = ChainState.txs.any { it.hash.equals(hash, true) && it.status == 1 }

    suspend fun getPrice(addresses: List<String?>, currencies: List<String?>, chainInfo: ChainInfo? = null): RpcOutput<List<RateResult>> {
        val cid = chainInfo?.id ?: chainId
        return RpcOutput(addresses.mapNotNull { a ->
            a?.let { ChainState.token(cid, it) }?.let { t -> RateResult(a, currencies.map { CurrencyPrice(it ?: "usd", ChainState.fiat(t.price, it), t.change24h) }) }
        })
    }

    suspend fun getTokenList(chainInfo: ChainInfo?) = Sync.tokenList(chainInfo?.id ?: chainId)

    suspend fun getTokensAndNFTs(address: String, chainInfo: ChainInfo? = null) = Sync.balances(address, chainInfo?.id ?: chainId)

    suspend fun getTokensAndNFTsWithTokenAddress(address: String, tokenAddresses: List<String>, chainInfo: ChainInfo? = null) =
        Sync.balances(address, chainInfo?.id ?: chainId, tokenAddresses)

    suspend fun getTokensByTokenAddresses(address: String, tokenAddresses: List<String>): RpcOutput<List<CustomTokenResult>> =
        RpcOutput(tokenAddresses.mapNotNull { a ->
            ChainState.token(chainId, a)?.let { CustomTokenResult(it.address, it.name, it.symbol, it.decimals, it.logo, ChainState.balance(chainId, address, a).toString()) }
        })

    suspend fun getTransactionsByAddress(address: String): List<Any> {
        Sync.balances(address, chainId)
        Sync.transactions(address, chainId)
        return ChainState.txs.filter { it.chainId == chainId && (it.from.equals(address, true) || it.to.equals(address, true)) }
            .map { Sync.evmTransInfo(it, address) }
    }

    fun erc20Transfer(contractAddress: String, to: String, amount: BigInteger): String =
        FunctionEncoder.encode(Function("transfer", listOf(Address(to), Uint256(amount)), emptyList()))

    /** An empty recipient (none typed yet) encodes as the zero address. */
    private fun recipient(to: String) = Address(to.ifEmpty { ZERO })

    fun erc721SafeTransferFrom(contractAddress: String, from: String, to: String, tokenId: String): String =
        FunctionEncoder.encode(Function("safeTransferFrom", listOf(Address(from), recipient(to), Uint256(BigInteger(tokenId))), emptyList()))

    fun erc1155SafeTransferFrom(contractAddress: String, from: String, to: String, tokenId: String, amount: BigInteger, data: String): String =
        FunctionEncoder.encode(Function("safeTransferFrom", listOf(Address(from), recipient(to), Uint256(BigInteger(tokenId)), Uint256(amount),
            DynamicBytes(Numeric.hexStringToByteArray(data))), emptyList()))

    // Name service: no names are registered in the local state.
    suspend fun particleDidGetDID(address: String, chainId: Long): RpcOutput<List<String>> = RpcOutput(emptyList())

    suspend fun particleDidGetAddress(name: String, chainId: Long): RpcOutput<String?> = RpcOutput(null, "name not found: $name")

    // Swap within the current chain, priced by the rates of the local state.
    /** Quote within the current chain; the JSON carries the QuoteInfoEVM fields. */
    suspend fun getQuote(walletAddress: String, from: String, to: String, amount: BigInteger, slippage: String = "1"): RpcOutput<JsonObject?> {
        val out = ChainState.quote(chainId, from, amount, chainId, to)
        if (out.signum() == 0) throw com.zendetor.api.infrastructure.net.data.ServerException(10002, "no route for the pair")
        return RpcOutput(Gson().toJsonTree(QuoteInfoEVM(from, to, amount.toString(), out.toString(), hex(BigInteger.valueOf(150000)), "local")).asJsonObject)
    }

    /** Native input needs no approval; a token input needs the router's allowance, else the answer carries the approve transaction. */
    suspend fun swapCheckApprove(walletAddress: String, tokenAddress: String, amount: BigInteger, provider: String? = null): RpcOutput<ApprovedInfo> {
        if (ChainState.isNativeAlias(tokenAddress)) return RpcOutput(ApprovedInfo(tokenAddress, SWAP_ROUTER, BigInteger.ONE.shiftLeft(255).toString(), false))
        val allowance = ChainState.allowance(chainId, walletAddress, tokenAddress, SWAP_ROUTER)
        val data = FunctionEncoder.encode(Function("approve", listOf(Address(SWAP_ROUTER), Uint256(amount)), emptyList()))
        return RpcOutput(ApprovedInfo(tokenAddress, SWAP_ROUTER, allowance.toString(), allowance < amount,
            if (allowance < amount) SwapTx(walletAddress, tokenAddress, data, "0x0", hex(BigInteger.valueOf(60000))) else null))
    }

    /** A fusion (signed order) quote: the order carries EIP-712 typed data to sign and the order info to submit. */
    suspend fun particleSwapGetFusionQuote(walletAddress: String, from: String, to: String, amount: BigInteger): RpcOutput<JsonObject> {
        val out = ChainState.quote(chainId, from, amount, chainId, to)
        if (out.signum() == 0) throw com.zendetor.api.infrastructure.net.data.ServerException(10002, "no fusion route")
        val orderInfo = particleSwapCreateOrder(walletAddress, from, to, amount)
        return RpcOutput(JsonObject().apply {
            add("order", JsonObject().apply { add("typedData", orderTypedData(orderInfo)); add("orderInfo", orderInfo) })
            addProperty("fromTokenAmount", amount.toString()); addProperty("toTokenAmount", out.toString()); addProperty("provider", "fusion")
        })
    }

    suspend fun particleSwapGetSwap(walletAddress: String, from: String, to: String, amount: BigInteger, slippage: Float = 1f, provider: String? = null): RpcOutput<ParticleGetSwapResp> {
        val out = ChainState.quote(chainId, from, amount, chainId, to)
        val data = FunctionEncoder.encode(Function("swap", listOf(Address(if (ChainState.isNativeAlias(from)) ZERO else from),
            Address(if (ChainState.isNativeAlias(to)) ZERO else to), Uint256(amount)), emptyList()))
        return RpcOutput(ParticleGetSwapResp(from, to, amount.toString(), out.toString(),
            SwapTx(walletAddress, SWAP_ROUTER, data, hex(if (ChainState.isNativeAlias(from)) amount else BigInteger.ZERO), hex(BigInteger.valueOf(150000)))))
    }

    suspend fun particleSwapCreateOrder(walletAddress: String, from: String, to: String, amount: BigInteger): JsonObject =
        JsonObject().apply {
            addProperty("maker", walletAddress); addProperty("fromTokenAddress", from); addProperty("toTokenAddress", to)
            addProperty("fromTokenAmount", amount.toString()); addProperty("toTokenAmount", ChainState.quote(chainId, from, amount, chainId, to).toString())
        }

    /** EIP-712 typed data of an order, as the maker signs it. */
    private fun orderTypedData(order: JsonObject): JsonObject {
        fun field(n: String, t: String) = JsonObject().apply { addProperty("name", n); addProperty("type", t) }
        val types = JsonObject().apply {
            add("EIP712Domain", Gson().toJsonTree(listOf(field("name", "string"), field("chainId", "uint256"))))
            add("Order", Gson().toJsonTree(listOf(field("maker", "address"), field("fromToken", "address"), field("toToken", "address"),
                field("fromAmount", "uint256"), field("toAmount", "uint256"))))
        }
        return JsonObject().apply {
            add("types", types); addProperty("primaryType", "Order")
            add("domain", JsonObject().apply { addProperty("name", "Fusion"); addProperty("chainId", chainId) })
            add("message", JsonObject().apply {
                addProperty("maker", order["maker"].asString); addProperty("fromToken", order["fromTokenAddress"].asString)
                addProperty("toToken", order["toTokenAddress"].asString)
                addProperty("fromAmount", order["fromTokenAmount"].asString); addProperty("toAmount", order["toTokenAmount"].asString)
            })
        }
    }

    /** True when the order's signature is the maker's over its typed data. */
    private fun signedByMaker(order: JsonObject): Boolean = try {
        val sig = Numeric.hexStringToByteArray(order["signature"].asString)
        val v = sig[64].let { if (it < 27) (it + 27).toByte() else it }
        val hash = StructuredDataEncoder(orderTypedData(order).toString()).hashStructuredData()
        val key = Sign.signedMessageHashToKey(hash, Sign.SignatureData(v, sig.copyOfRange(0, 32), sig.copyOfRange(32, 64)))
        val signer = "0x" + Keys.getAddress(key)
        val maker = order["maker"].asString
        // A smart account's order is signed by its owner.
        signer.equals(maker, true) || ParticleNetwork.getRegisterAAServices().values.any { it.getSmartAddress(signer).equals(maker, true) }
    } catch (e: Exception) {
        false
    }

    /** Fills a signed order at once: the maker's input leaves and the output arrives. */
    suspend fun particleSwapSubmitOrder(walletAddress: String, order: JsonObject): RpcOutput<String> {
        if (!order.has("signature") || !signedByMaker(order)) return RpcOutput("", "order signature does not match the maker")
        val tx = ChainState.swap(chainId, walletAddress, order["fromTokenAddress"].asString, order["toTokenAddress"].asString, BigInteger(order["fromTokenAmount"].asString))
        Sync.balances(walletAddress, chainId); Sync.transactions(walletAddress, chainId)
        return if (tx.status == 1) RpcOutput(tx.hash) else RpcOutput(tx.hash, "insufficient balance")
    }

    // Bridge between chains of the local state.
    suspend fun particleBridgeGetTokens(chainId: Long): List<BridgeSupportedToken> {
        val c = ChainState.chain(chainId) ?: return emptyList()
        return (listOf(c.native) + c.tokens).map { BridgeSupportedToken(it.address, it.decimals, it.name, it.symbol, it.logo, chainId, BigInteger.ZERO, it.price) }
    }

    private fun qt(chainId: Long, a: String) = ChainState.token(chainId, a)!!.let { BridgeGetQuoteToken(a, chainId, it.symbol, it.decimals, it.name, it.logo, it.price.toString()) }

    /** Native input needs no approval; a token input needs the bridge's allowance, else the answer carries the approve transaction. */
    suspend fun particleBridgeCheckApprove(address: String, fromChainId: Long, tokenAddress: String, amount: BigInteger): RpcOutput<BridgeApproveResult> {
        if (ChainState.isNativeAlias(tokenAddress)) return RpcOutput(BridgeApproveResult(true, BigInteger.ONE.shiftLeft(255).toString(), null))
        val allowance = ChainState.allowance(fromChainId, address, tokenAddress, BRIDGE)
        val data = FunctionEncoder.encode(Function("approve", listOf(Address(BRIDGE), Uint256(amount)), emptyList()))
        return RpcOutput(BridgeApproveResult(allowance >= amount, allowance.toString(),
            if (allowance >= amount) null else BridgeTx(tokenAddress, data, "0x0", address, hex(BigInteger.valueOf(60000)), fromChainId)))
    }

    suspend fun particleBridgeGetQuote(address: String, fromChainId: Long, fromToken: String, toChainId: Long, toToken: String, amount: BigInteger, slippage: Float = 1f): RpcOutput<BridgeGetQuoteResp> {
        if (ChainState.token(fromChainId, fromToken) == null || ChainState.token(toChainId, toToken) == null)
            throw com.zendetor.api.infrastructure.net.data.ServerException(10001, "token not supported")
        val out = ChainState.quote(fromChainId, fromToken, amount, toChainId, toToken)
        val data = FunctionEncoder.encode(Function("bridge", listOf(Address(if (ChainState.isNativeAlias(fromToken)) ZERO else fromToken), Uint256(amount),
            Uint256(BigInteger.valueOf(toChainId)), Address(if (ChainState.isNativeAlias(toToken)) ZERO else toToken)), emptyList()))
        return RpcOutput(BridgeGetQuoteResp(qt(fromChainId, fromToken), qt(toChainId, toToken), amount.toString(), out.toString(),
            out.multiply(BigInteger.valueOf(99)).divide(BigInteger.valueOf(100)).toString(), hex(BigInteger.valueOf(200000)), 120, fromChainId,
            BridgeTx(BRIDGE, data, hex(if (ChainState.isNativeAlias(fromToken)) amount else BigInteger.ZERO), address, hex(BigInteger.valueOf(200000)), fromChainId)))
    }

    /** Settles a bridge transfer whose source transaction was sent: the quoted amount arrives on the target chain. */
    suspend fun particleBridgeStatus(txHash: String, fromChainId: Long): RpcOutput<String> {
        ChainState.txs.firstOrNull { it.hash.equals(txHash, true) }?.let { settle(it) }
        return RpcOutput(ChainState.bridges.firstOrNull { it.fromTransactionHash.equals(txHash, true) }?.status ?: "PENDING")
    }

    /** Records a sent bridge transaction once: the quoted amount arrives on the target chain (for the sender), or the record fails. */
    private fun settle(tx: ChainState.Tx) = synchronized(ChainState) {
        val body = Numeric.cleanHexPrefix(tx.data)
        if (!tx.to.equals(BRIDGE, true) || body.length < 8 + 64 * 4 || ChainState.bridges.any { it.fromTransactionHash.equals(tx.hash, true) }) return@synchronized
        val fromToken = ("0x" + body.substring(8 + 24, 8 + 64)).let { if (it == ZERO) ChainState.NATIVE else it }
        val amount = BigInteger(body.substring(72, 136), 16)
        val toChain = BigInteger(body.substring(136, 200), 16).toLong()
        val toToken = ("0x" + body.substring(200 + 24, 264)).let { if (it == ZERO) ChainState.NATIVE else it }
        val out = ChainState.quote(tx.chainId, fromToken, amount, toChain, toToken)
        if (tx.status == 1) ChainState.credit(toChain, tx.from, toToken, out)
        ChainState.bridges.add(BridgeHistory(tx.hash, if (tx.status == 1) tx.hash else null, qt(tx.chainId, fromToken), qt(toChain, toToken),
            amount.toString(), out.toString(), if (tx.status == 1) "DONE" else "FAILED", tx.timestamp, tx.chainId, toChain, tx.from, tx.from))
    }

    /** Bridge transfers the address sent from or to the chain, newest first. */
    suspend fun particleBridgeHistory(address: String, chainId: Long): RpcOutput<List<BridgeHistory>> {
        synchronized(ChainState) { ChainState.txs.filter { it.from.equals(address, true) && it.to.equals(BRIDGE, true) } }.forEach { settle(it) }
        return RpcOutput(ChainState.bridges.filter { it.fromAddress.equals(address, true) && (it.fromChainId == chainId || it.toChainId == chainId) }
            .sortedByDescending { it.createdAt })
    }

    companion object {
        const val SWAP_ROUTER = "0x1111111254eeb25477b68fb85ed929f73a960582"
        const val BRIDGE = "0x2222222222a1b2c3d4e5f60718293a4b5c6d7e8f"
        const val ZERO = "0x0000000000000000000000000000000000000000"
        private val SWAP_ID = FunctionEncoder.encode(Function("swap", listOf(Address(ZERO), Address(ZERO), Uint256(BigInteger.ZERO)), emptyList())).substring(2, 10)
    }
}
