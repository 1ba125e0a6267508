// Stand-in for the outside module com.zendetor.api: the one small local chain state that answers the
// api's chain and server calls. Seeded from chain-state.json on the class path; calls read and change it.
package com.zendetor.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zendetor.base.utils.toTronHex
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest

internal object ChainState {
    const val NATIVE = "native"
    const val PENDING = 2

    class Token(val address: String, val symbol: String, val name: String, val decimals: Int, var price: Double, var change24h: Double, val logo: String)

    /** [poolDepthUsd] is the fiat depth of the chain's swap pool: a swap of x fiat moves the price by x / (x + depth).
     *  [unlisted] are tokens deployed on the chain that the wallet service's token list does not carry (added by address only);
     *  [binancePay]: Binance deposits to the chain are offered. */
    class Chain(val chainId: Long, val name: String, val type: String, val native: Token, val gas: Map<String, String>, var blockNumber: Long,
                val tokens: MutableList<Token>, val poolDepthUsd: Double, val unlisted: List<Token> = emptyList(), val binancePay: Boolean = false)

    /** [attributes] are the metadata's trait_type/value pairs; [animationUrl] may name a 3D model (.glb/.gltf); [scam] marks a suspicious NFT. */
    class Nft(val chainId: Long, var owner: String, val contract: String, val tokenId: String, val name: String?, val symbol: String?,
              val image: String?, val description: String?, var balance: Int, val erc1155: Boolean,
              val animationUrl: String? = null, val attributes: List<Pair<String?, String?>> = emptyList(), val scam: Boolean = false)

    /** [status]: 1 mined, 0 failed, [PENDING] sent but not mined (a transaction of the sender with its nonce replaces it). */
    class Tx(val chainId: Long, val hash: String, val from: String, val to: String, val token: String?, val amount: BigInteger,
             val timestamp: Long, val status: Int, val nonce: Long, val data: String = "0x", val gasLimit: Long = 21000,
             val gasPriceWei: BigInteger = BigInteger.ZERO, val nftTokenId: String? = null)

    val chains = mutableListOf<Chain>()
    private val balances = HashMap<String, BigInteger>()
    val nfts = mutableListOf<Nft>()
    val txs = mutableListOf<Tx>()
    val bridges = mutableListOf<com.zendetor.api.infrastructure.net.data.resp.BridgeHistory>()
    val devAccounts = HashMap<String, String>()

    init {
        val text = ChainState::class.java.classLoader!!.getResourceAsStream("chain-state.json")!!.bufferedReader().use { it.readText() }
        val root = Gson().fromJson(text, JsonObject::class.java)
        fun tok(o: JsonObject, address: String) = Token(address, o["symbol"].asString, o["name"].asString, o["decimals"].asInt,
            o["price"].asDouble, o["change24h"].asDouble, o["logo"]?.asString ?: "")
        root.getAsJsonArray("chains").forEach { e ->
            val c = e.asJsonObject
            // A Tron token's T-address is held as its 0x hex, the form its transactions carry.
            fun listed(t: com.google.gson.JsonElement) = t.asJsonObject.let { tok(it, it["address"].asString.let { a -> if (c["type"].asString == "tron") a.toTronHex()!! else a }) }
            val gas = c.getAsJsonObject("gas").entrySet().associate { it.key to it.value.asString }
            chains.add(Chain(c["chainId"].asLong, c["name"].asString, c["type"].asString, tok(c.getAsJsonObject("native"), NATIVE), gas,
                c["blockNumber"].asLong, c.getAsJsonArray("tokens").map(::listed).toMutableList(),
                c["poolDepthUsd"].asDouble, c.getAsJsonArray("unlisted")?.map(::listed) ?: emptyList(),
                c["binancePay"]?.asBoolean ?: false))
        }
        root.getAsJsonArray("devAccounts").forEach { e ->
            devAccounts[e.asJsonObject["address"].asString.lowercase()] = e.asJsonObject["privateKey"].asString
        }
        root.getAsJsonArray("balances").forEach { e ->
            val b = e.asJsonObject
            val chainId = b["chainId"].asLong
            val addr = b["address"].asString
            balances[key(chainId, addr, NATIVE)] = BigInteger(b["native"].asString)
            b.getAsJsonObject("tokens").entrySet().forEach { balances[key(chainId, addr, it.key)] = BigInteger(it.value.asString) }
        }
        root.getAsJsonArray("nfts").forEach { e ->
            val n = e.asJsonObject
            nfts.add(Nft(n["chainId"].asLong, n["owner"].asString, n["contract"].asString, n["tokenId"].asString, n["name"]?.asString,
                n["symbol"]?.asString, n["image"]?.asString, n["description"]?.asString, n["balance"].asInt, n["erc1155"].asBoolean,
                n["animationUrl"]?.asString, n.getAsJsonArray("attributes")?.map { a ->
                    a.asJsonObject.let { it["trait_type"]?.asString to it["value"]?.asString }
                } ?: emptyList(), n["scam"]?.asBoolean ?: false))
        }
        root.getAsJsonArray("transactions").forEach { e ->
            val t = e.asJsonObject
            txs.add(Tx(t["chainId"].asLong, t["hash"].asString, t["from"].asString, t["to"].asString,
                t["token"]?.takeIf { !it.isJsonNull }?.asString, BigInteger(t["amount"].asString), t["timestamp"].asLong * 1000,
                t["status"].asInt, t["nonce"].asLong))
        }
    }

    private fun isEvm(chainId: Long) = chain(chainId)?.type != "solana"

    /** EVM addresses ignore case; Tron ones (T... base58check of 0x41 and 20 bytes) are held as their 0x hex, as its JSON-RPC gives them. */
    private fun norm(chainId: Long, a: String) = if (!isEvm(chainId)) a else (a.takeIf { chain(chainId)?.type == "tron" }?.toTronHex() ?: a).lowercase()

    private fun key(chainId: Long, address: String, token: String) =
        "$chainId|${norm(chainId, address)}|${if (token == NATIVE || isNativeAlias(token)) NATIVE else norm(chainId, token)}"

    fun isNativeAlias(token: String) = token.equals(NATIVE, true) || token.equals("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", true) ||
        token == "So11111111111111111111111111111111111111112" || token == "11111111111111111111111111111111"

    fun chain(chainId: Long) = chains.firstOrNull { it.chainId == chainId }

    fun token(chainId: Long, address: String): Token? {
        val c = chain(chainId) ?: return null
        return if (isNativeAlias(address)) c.native else (c.tokens + c.unlisted).firstOrNull { it.address.equals(address, true) }
    }

    @Synchronized
    fun balance(chainId: Long, owner: String, token: String): BigInteger = balances[key(chainId, owner, token)] ?: BigInteger.ZERO

    /** Tokens (not native) with a balance for the owner on the chain. */
    @Synchronized
    fun heldTokens(chainId: Long, owner: String): List<Token> = chain(chainId)?.tokens?.filter { balance(chainId, owner, it.address) > BigInteger.ZERO } ?: emptyList()

    @Synchronized
    fun nonce(chainId: Long, owner: String): Long = txs.count { it.chainId == chainId && it.from.equals(owner, true) }.toLong()

    /** Drops the sender's pending transaction with this nonce: a new one with the same nonce takes its place. */
    @Synchronized
    fun replacePending(chainId: Long, from: String, nonce: Long) {
        txs.removeAll { it.chainId == chainId && it.status == PENDING && it.from.equals(from, true) && it.nonce == nonce }
    }

    fun gasPriceWei(chainId: Long): BigInteger = gwei(chain(chainId)?.let { (BigDecimal(it.gas["baseFee"]) + BigDecimal(it.gas["medium"])).toPlainString() } ?: "1")

    fun gwei(v: String): BigInteger = BigDecimal(v).multiply(BigDecimal.TEN.pow(9)).toBigInteger()

    /** Moves an amount between two holders and records it; fails (status 0 record) when the balance is short. */
    @Synchronized
    fun transfer(chainId: Long, from: String, to: String, token: String?, amount: BigInteger, fee: BigInteger = BigInteger.ZERO,
                 hash: String? = null, data: String = "0x", gasLimit: Long = 21000, gasPrice: BigInteger = BigInteger.ZERO): Tx {
        val t = if (token == null || isNativeAlias(token)) NATIVE else token
        val nativeNeed = fee + (if (t == NATIVE) amount else BigInteger.ZERO)
        val ok = balance(chainId, from, NATIVE) >= nativeNeed && (t == NATIVE || balance(chainId, from, t) >= amount)
        val h = hash ?: newHash(chainId, from, to, amount)
        if (ok) {
            balances[key(chainId, from, NATIVE)] = balance(chainId, from, NATIVE) - fee
            balances[key(chainId, from, t)] = balance(chainId, from, t) - amount
            balances[key(chainId, to, t)] = balance(chainId, to, t) + amount
        }
        val tx = Tx(chainId, h, from, to, if (t == NATIVE) null else t, amount, System.currentTimeMillis(), if (ok) 1 else 0,
            nonce(chainId, from), data, gasLimit, gasPrice)
        txs.add(tx)
        chain(chainId)?.let { it.blockNumber++ }
        return tx
    }

    @Synchronized
    fun transferNft(chainId: Long, from: String, to: String, contract: String, tokenId: String, amount: Int, hash: String?, data: String, gasLimit: Long, gasPrice: BigInteger): Tx {
        val held = nfts.firstOrNull { it.chainId == chainId && it.owner.equals(from, true) && it.contract.equals(contract, true) && it.tokenId == tokenId }
        val fee = gasPrice.multiply(BigInteger.valueOf(gasLimit))
        val ok = held != null && held.balance >= amount && balance(chainId, from, NATIVE) >= fee
        if (ok) {
            held!!.balance -= amount
            if (held.balance == 0) nfts.remove(held)
            val there = nfts.firstOrNull { it.chainId == chainId && it.owner.equals(to, true) && it.contract.equals(contract, true) && it.tokenId == tokenId }
            if (there != null) there.balance += amount
            else nfts.add(Nft(chainId, to, held.contract, tokenId, held.name, held.symbol, held.image, held.description, amount, held.erc1155,
                held.animationUrl, held.attributes, held.scam))
            balances[key(chainId, from, NATIVE)] = balance(chainId, from, NATIVE) - fee
        }
        val tx = Tx(chainId, hash ?: newHash(chainId, from, to, BigInteger.valueOf(amount.toLong())), from, to, contract,
            BigInteger.valueOf(amount.toLong()), System.currentTimeMillis(), if (ok) 1 else 0, nonce(chainId, from), data, gasLimit, gasPrice, tokenId)
        txs.add(tx)
        return tx
    }

    private fun newHash(chainId: Long, from: String, to: String, amount: BigInteger): String {
        val d = MessageDigest.getInstance("SHA-256").digest("$chainId$from$to$amount${System.nanoTime()}".toByteArray())
        return if (isEvm(chainId)) "0x" + d.joinToString("") { "%02x".format(it) }
        else org.p2p.solanaj.utils.Base58.encode(d + d)
    }

    fun price(chainId: Long, token: String): Double = token(chainId, token)?.price ?: 0.0

    /** Seed prices are in US dollars; this is what one dollar buys of each fiat coin the wallet offers. */
    private val perUsd = mapOf("usd" to 1.0, "cny" to 7.1, "jpy" to 150.0, "hkd" to 7.8, "inr" to 83.0, "krw" to 1350.0)

    fun fiat(usdPrice: Double, currency: String?): Double = usdPrice * (perUsd[currency ?: "usd"] ?: 1.0)

    private fun usd(chainId: Long, token: String, amount: BigInteger): BigDecimal? =
        token(chainId, token)?.let { BigDecimal(amount).movePointLeft(it.decimals).multiply(BigDecimal.valueOf(it.price)) }

    /** Fraction by which a swap of [amount] on the chain's pool moves the price. */
    fun priceImpact(chainId: Long, fromToken: String, amount: BigInteger): Double {
        val x = usd(chainId, fromToken, amount)?.toDouble() ?: return 0.0
        val depth = chain(chainId)?.poolDepthUsd ?: return 0.0
        return if (x <= 0.0) 0.0 else x / (x + depth)
    }

    /** Converts an amount of one token into another by their fiat prices, less a 0.3% fee; a swap within one chain also loses its price impact. */
    fun quote(fromChain: Long, fromToken: String, amount: BigInteger, toChain: Long, toToken: String): BigInteger {
        val usd = usd(fromChain, fromToken, amount) ?: return BigInteger.ZERO
        val t = token(toChain, toToken) ?: return BigInteger.ZERO
        if (t.price <= 0.0) return BigInteger.ZERO
        val kept = BigDecimal("0.997").multiply(BigDecimal.valueOf(if (fromChain == toChain) 1 - priceImpact(fromChain, fromToken, amount) else 1.0))
        return usd.divide(BigDecimal.valueOf(t.price), 18, RoundingMode.DOWN).multiply(kept)
            .movePointRight(t.decimals).setScale(0, RoundingMode.DOWN).toBigInteger()
    }

    private val allowances = HashMap<String, BigInteger>()

    /** ERC-20 allowance the owner gave the spender. */
    @Synchronized
    fun allowance(chainId: Long, owner: String, token: String, spender: String): BigInteger =
        allowances[key(chainId, owner, token) + "|" + spender.lowercase()] ?: BigInteger.ZERO

    @Synchronized
    fun approve(chainId: Long, owner: String, token: String, spender: String, amount: BigInteger) {
        allowances[key(chainId, owner, token) + "|" + spender.lowercase()] = amount
    }

    /** Swap inside one chain: takes the input, gives the quoted output. A [spender] must hold allowance for a token input. */
    @Synchronized
    fun swap(chainId: Long, owner: String, fromToken: String, toToken: String, amount: BigInteger, hash: String? = null,
             fee: BigInteger = BigInteger.ZERO, spender: String? = null): Tx {
        val out = quote(chainId, fromToken, amount, chainId, toToken)
        val pool = "0x000000000000000000000000000000000000dead"
        if (spender != null && !isNativeAlias(fromToken) && allowance(chainId, owner, fromToken, spender) < amount)
            return Tx(chainId, hash ?: newHash(chainId, owner, pool, amount), owner, pool, fromToken, amount, System.currentTimeMillis(), 0,
                nonce(chainId, owner)).also { txs.add(it) }
        val tx = transfer(chainId, owner, pool, fromToken, amount, fee, hash)
        if (spender != null && !isNativeAlias(fromToken) && tx.status == 1) approve(chainId, owner, fromToken, spender, allowance(chainId, owner, fromToken, spender) - amount)
        if (tx.status == 1) {
            val tk = if (isNativeAlias(toToken)) NATIVE else toToken
            balances[key(chainId, owner, tk)] = balance(chainId, owner, tk) + out
        }
        return tx
    }

    /** A contract call that takes [amount] of the owner's token under its allowance; fails (status 0 record) without it. */
    @Synchronized
    fun spend(chainId: Long, owner: String, token: String, spender: String, amount: BigInteger, fee: BigInteger, hash: String, data: String,
              gasLimit: Long, gasPrice: BigInteger): Tx {
        if (allowance(chainId, owner, token, spender) < amount)
            return Tx(chainId, hash, owner, spender, token, amount, System.currentTimeMillis(), 0, nonce(chainId, owner), data, gasLimit, gasPrice)
                .also { txs.add(it) }
        val tx = transfer(chainId, owner, spender, token, amount, fee, hash, data, gasLimit, gasPrice)
        if (tx.status == 1) approve(chainId, owner, token, spender, allowance(chainId, owner, token, spender) - amount)
        return tx
    }

    /** Records a raw Solana value. */
    @Synchronized
    fun credit(chainId: Long, owner: String, token: String, amount: BigInteger) {
        balances[key(chainId, owner, token)] = balance(chainId, owner, token) + amount
    }
}

/** The stand-in chain's funded dev accounts (as a local dev chain lists them): the key of a seeded address. */
object DevAccounts {
    fun privateKeyOf(address: String): String? = ChainState.devAccounts[address.lowercase()]
}
