// Stand-in for the outside account-abstraction (ERC-4337 smart account) service, working on the local chain
// state of com.zendetor.api. The host registers it: ParticleNetwork.registerAAService(LocalAAService()).
// Smart accounts are CREATE2-style addresses of the owner; a user operation is hashed, signed by the owner
// through the given MessageSigner, checked, and its calls are applied to the chain state from the smart account.
package com.zendetor.base.iaa

import com.zendetor.api.ChainState
import com.zendetor.api.service.EvmService
import com.zendetor.api.service.Sync
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.FeeTokenInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.TokenPaymaster
import com.zendetor.base.data.VerifyingPaymaster
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.utils.PrefUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import network.particle.chains.ChainInfo
import org.json.JSONObject
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionDecoder
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.coroutines.resume

class LocalAAService(
    private val apiName: String = "SIMPLE",
    private val version: String = "1.0.0",
    private val displayName: String = "Simple Account",
) : IAAService() {

    private val provider by lazy {
        AAProvider(apiName, version, supportedChains(), displayName)
    }

    private val salt: ByteArray get() = Hash.sha3("$apiName:$version".toByteArray())

    override fun getIAAProvider(): AAProvider = provider

    // AA mode is one switch for the app, kept in the settings.
    override fun isAAModeEnable(): Boolean = PrefUtils.getSettingBoolean(KEY_AA_MODE, false)

    override fun enableAAMode() = PrefUtils.setSettingBoolean(KEY_AA_MODE, true)

    override fun disableAAMode() = PrefUtils.setSettingBoolean(KEY_AA_MODE, false)

    /** The smart account is derived locally, so every EVM owner address has one. */
    override fun getSmartAddress(eoaAddress: String): String? =
        if (EVM_ADDRESS.matches(eoaAddress)) smartAddressOf(eoaAddress) else null

    override suspend fun getSmartAccountSync(eoaAddress: String): SmartAccountInfo? {
        val smart = getSmartAddress(eoaAddress) ?: return null
        return SmartAccountInfo(eoaAddress, smart, isDeployed(ParticleNetwork.chainId, smart), apiName, version)
    }

    override suspend fun getAllProvidersSmartAccounts(eoaAddresses: List<String>): List<SmartAccountInfo> {
        val services = ParticleNetwork.getRegisterAAServices().values.ifEmpty { listOf(this) }
        return services.flatMap { s -> eoaAddresses.distinct().mapNotNull { s.getSmartAccountSync(it) } }
    }

    override suspend fun isDeploy(eoaAddress: String): Boolean =
        getSmartAddress(eoaAddress)?.let { isDeployed(ParticleNetwork.chainId, it) } ?: false

    override suspend fun rpcGetFeeQuotes(eoaAddress: String, transactions: List<String>, chainId: Long?): AAResult<FeeQuotesResult> {
        val cid = chainId ?: ParticleNetwork.chainId
        val op = try {
            buildUserOp(eoaAddress, transactions, cid)
        } catch (e: Exception) {
            return AAResult(null, ErrorInfo(e.message ?: e.toString(), ERR_INVALID))
        }
        val chain = ChainState.chain(cid)!!
        val nativeInfo = FeeTokenInfo(NATIVE_ADDRESS, chain.native.symbol, chain.native.decimals, chain.native.logo.ifEmpty { null }, chain.native.name)
        val nativeQuote = FeeQuote(nativeInfo, op.fee.toString(), ChainState.balance(cid, op.sender, ChainState.NATIVE).toString())
        // Token fees are quoted from this chain's local token prices rather than from a paymaster
        // service: the native fee in whole coins, times the coin price, divided by the token
        // price, rounded up. Tokens with no price get no quote.
        val tokenQuotes = chain.tokens.filter { it.price > 0 }.map { t ->
            val fee = BigDecimal(op.fee).movePointLeft(chain.native.decimals).multiply(BigDecimal.valueOf(chain.native.price))
                .divide(BigDecimal.valueOf(t.price), t.decimals + 2, RoundingMode.UP).movePointRight(t.decimals)
                .setScale(0, RoundingMode.UP).toBigInteger()
            FeeQuote(FeeTokenInfo(t.address, t.symbol, t.decimals, t.logo.ifEmpty { null }, t.name), fee.toString(),
                ChainState.balance(cid, op.sender, t.address).toString())
        }
        val json = op.toJson().toString()
        return AAResult(
            FeeQuotesResult(
                VerifyingPaymaster(nativeQuote, json, op.hash),
                VerifyingPaymaster(FeeQuote(nativeInfo, "0", nativeQuote.balance), json, op.hash),
                TokenPaymaster(TOKEN_PAYMASTER, tokenQuotes),
            )
        )
    }

    override suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long?,
    ) {
        val cid = chainId ?: ParticleNetwork.chainId
        val owner = messageSigner.eoaAddress()
        val op = try {
            buildUserOp(owner, transactions, cid)
        } catch (e: Exception) {
            callback.failure(ErrorInfo(e.message ?: e.toString(), ERR_INVALID))
            return
        }
        // What the smart account pays for the operation, and in which token.
        val (feeToken, fee, feeTo) = when (feeMode) {
            is FeeModeNative -> Triple(ChainState.NATIVE, feeMode.verifyingPaymasterNative?.feeQuote?.fee?.toBigInteger() ?: op.fee, BUNDLER)
            is FeeModeGasless -> Triple(ChainState.NATIVE, BigInteger.ZERO, BUNDLER)
            is FeeModeToken -> Triple(feeMode.feeQuote.tokenInfo.address, feeMode.feeQuote.fee.toBigInteger(), feeMode.tokenPaymasterAddress)
        }
        val need = HashMap<String, BigInteger>()
        op.calls.forEach { c -> c.spends().forEach { (t, v) -> need[t] = (need[t] ?: BigInteger.ZERO) + v } }
        val ft = if (ChainState.isNativeAlias(feeToken)) ChainState.NATIVE else feeToken.lowercase()
        need[ft] = (need[ft] ?: BigInteger.ZERO) + fee
        val short = need.entries.firstOrNull { (t, v) -> ChainState.balance(cid, op.sender, t) < v }
        if (short != null) {
            val symbol = ChainState.token(cid, short.key)?.symbol ?: short.key
            callback.failure(ErrorInfo("insufficient $symbol balance of smart account ${op.sender}", ERR_BALANCE))
            return
        }

        val signature = try {
            sign(messageSigner, op.hash, cid)
        } catch (e: SignException) {
            callback.failure(e.error)
            return
        }
        if (!signedBy(op.hash, signature, owner)) {
            callback.failure(ErrorInfo("signature does not belong to the smart account owner", ERR_SIGNATURE))
            return
        }

        // The calls change the local chain state directly, with no bundler, entry-point simulation
        // or account validation. The hash returned is the keccak of the op hash bytes followed by
        // the signature bytes, not a hash recorded by any chain.
        val txHash = withContext(Dispatchers.IO) {
            val hash = Hash.sha3(op.hash + Numeric.cleanHexPrefix(signature))
            val gasPrice = op.maxFeePerGas
            op.calls.forEach { it.apply(cid, op.sender, hash, gasPrice) }
            // With a zero fee, as in gasless mode, nothing moves. In this stub no paymaster
            // account is charged for the operation either.
            if (fee > BigInteger.ZERO) ChainState.transfer(cid, op.sender, feeTo, if (ft == ChainState.NATIVE) null else ft, fee, hash = hash)
            setDeployed(cid, op.sender)
            Sync.balances(op.sender, cid)
            Sync.transactions(op.sender, cid)
            hash
        }
        callback.success(SignOutput(txHash))
    }

    // user operation

    private class Call(val to: String, val value: BigInteger, val data: String) {
        private val body = Numeric.cleanHexPrefix(data).lowercase()
        private fun word(i: Int) = body.substring(8 + 64 * i, 8 + 64 * (i + 1))
        private fun addr(i: Int) = "0x" + word(i).substring(24)
        private fun num(i: Int) = BigInteger(word(i), 16)
        private fun has(selector: String, words: Int) = body.startsWith(selector) && body.length >= 8 + 64 * words

        /** Balances this call takes from the sender: token (native or lowercase address) to amount. */
        fun spends(): Map<String, BigInteger> = buildMap {
            if (value > BigInteger.ZERO) put(ChainState.NATIVE, value)
            if (has(SEL_TRANSFER, 2)) put(to.lowercase(), num(1))
            if (has(SEL_SWAP, 3) && addr(0) != EvmService.ZERO) put(addr(0), num(2))
        }

        val gas: Long
            get() = when {
                body.isEmpty() -> 21_000L
                has(SEL_SWAP, 3) -> 150_000L
                to.equals(EvmService.BRIDGE, true) -> 200_000L
                else -> 65_000L
            }

        fun apply(chainId: Long, sender: String, hash: String, gasPrice: BigInteger) {
            when {
                has(SEL_TRANSFER, 2) -> ChainState.transfer(chainId, sender, addr(0), to, num(1), hash = hash, data = data, gasLimit = gas, gasPrice = gasPrice)
                has(SEL_SAFE_721, 3) -> ChainState.transferNft(chainId, sender, addr(1), to, num(2).toString(), 1, hash, data, gas, BigInteger.ZERO)
                has(SEL_SAFE_1155, 4) -> ChainState.transferNft(chainId, sender, addr(1), to, num(2).toString(), num(3).toInt(), hash, data, gas, BigInteger.ZERO)
                has(SEL_SWAP, 3) && to.equals(EvmService.SWAP_ROUTER, true) -> {
                    val from = addr(0).takeIf { it != EvmService.ZERO } ?: ChainState.NATIVE
                    val into = addr(1).takeIf { it != EvmService.ZERO } ?: ChainState.NATIVE
                    ChainState.swap(chainId, sender, from, into, num(2), hash)
                }
                else -> ChainState.transfer(chainId, sender, to, null, value, hash = hash, data = data, gasLimit = gas, gasPrice = gasPrice)
            }
        }
    }

    private class UserOp(
        val sender: String, val nonce: BigInteger, val initCode: String, val callData: String, val callGasLimit: BigInteger,
        val verificationGasLimit: BigInteger, val preVerificationGas: BigInteger, val maxFeePerGas: BigInteger,
        val maxPriorityFeePerGas: BigInteger, val hash: String, val calls: List<Call>,
    ) {
        val fee: BigInteger get() = (callGasLimit + verificationGasLimit + preVerificationGas) * maxFeePerGas

        fun toJson() = JSONObject().apply {
            put("sender", sender); put("nonce", hex(nonce)); put("initCode", initCode); put("callData", callData)
            put("callGasLimit", hex(callGasLimit)); put("verificationGasLimit", hex(verificationGasLimit))
            put("preVerificationGas", hex(preVerificationGas)); put("maxFeePerGas", hex(maxFeePerGas))
            put("maxPriorityFeePerGas", hex(maxPriorityFeePerGas)); put("paymasterAndData", "0x"); put("signature", "0x")
        }
    }

    private fun buildUserOp(eoaAddress: String, transactions: List<String>, chainId: Long): UserOp {
        require(chainId in provider.supportedChainIds) { "chain $chainId is not supported by $displayName" }
        require(transactions.isNotEmpty()) { "no transactions" }
        val sender = getSmartAddress(eoaAddress) ?: throw IllegalArgumentException("not an EVM address: $eoaAddress")
        val calls = transactions.map { decode(it) }
        val callData = FunctionEncoder.encode(
            Function(
                "executeBatch",
                listOf(
                    DynamicArray(Address::class.java, calls.map { Address(it.to.ifEmpty { EvmService.ZERO }) }),
                    DynamicArray(Uint256::class.java, calls.map { Uint256(it.value) }),
                    DynamicArray(DynamicBytes::class.java, calls.map { DynamicBytes(Numeric.hexStringToByteArray(it.data)) }),
                ),
                emptyList(),
            )
        )
        val deployed = isDeployed(chainId, sender)
        val initCode = if (deployed) "0x" else FACTORY + Numeric.cleanHexPrefix(
            FunctionEncoder.encode(Function("createAccount", listOf(Address(eoaAddress), Uint256(BigInteger(1, salt))), emptyList()))
        )
        val callGas = BigInteger.valueOf(calls.sumOf { it.gas })
        val verificationGas = BigInteger.valueOf(if (deployed) 100_000L else 350_000L)
        val preVerificationGas = BigInteger.valueOf(21_000L + calldataGas(callData) + calldataGas(initCode))
        val maxFee = ChainState.gasPriceWei(chainId)
        val tip = ChainState.gwei(ChainState.chain(chainId)?.gas?.get("medium") ?: "1")
        // The nonce is the count of local transactions sent from the smart account on this chain.
        // ERC-4337 instead reads the nonce from the entry point on chain.
        val nonce = BigInteger.valueOf(ChainState.txs.count { it.chainId == chainId && it.from.equals(sender, true) }.toLong())
        // Packed in the EntryPoint v0.6 user-operation layout, with the keccak of empty bytes in
        // the paymasterAndData slot. So the native and gasless quotes share this one hash, and
        // toJson always writes paymasterAndData as 0x.
        val packed = word(sender) + word(nonce) + Hash.sha3(Numeric.hexStringToByteArray(initCode)) +
            Hash.sha3(Numeric.hexStringToByteArray(callData)) + word(callGas) + word(verificationGas) + word(preVerificationGas) +
            word(maxFee) + word(tip) + Hash.sha3(ByteArray(0))
        val opHash = Numeric.toHexString(Hash.sha3(Hash.sha3(packed) + word(ENTRY_POINT) + word(BigInteger.valueOf(chainId))))
        return UserOp(sender, nonce, initCode, callData, callGas, verificationGas, preVerificationGas, maxFee, tip, opHash, calls)
    }

    /** A transaction as its unsigned (or signed) RLP hex, or the hex of its JSON. */
    private fun decode(tx: String): Call {
        val text = tx.trim()
        if (text.startsWith("{")) return fromJson(JSONObject(text))
        val bytes = Numeric.hexStringToByteArray(text)
        if (bytes.isNotEmpty() && bytes[0] == '{'.code.toByte()) return fromJson(JSONObject(String(bytes, Charsets.UTF_8)))
        val raw = TransactionDecoder.decode(text)
        return Call(raw.to ?: "", raw.value ?: BigInteger.ZERO, raw.data?.let { Numeric.prependHexPrefix(it) } ?: "0x")
    }

    private fun fromJson(o: JSONObject): Call {
        val value = o.optString("value").let { if (it.isEmpty() || it == "0x") BigInteger.ZERO else Numeric.decodeQuantity(it) }
        return Call(o.optString("to"), value, o.optString("data").ifEmpty { o.optString("input") }.ifEmpty { "0x" })
    }

    // signature

    private class SignException(val error: ErrorInfo) : Exception(error.message)

    private suspend fun sign(signer: MessageSigner, hash: String, chainId: Long): String = suspendCancellableCoroutine { cont ->
        signer.signMessage(hash, object : WebServiceCallback<SignOutput> {
            override fun success(output: SignOutput) {
                if (cont.isActive) cont.resume(output.signature)
            }

            override fun failure(errMsg: ErrorInfo) {
                if (cont.isActive) cont.resumeWith(Result.failure(SignException(errMsg)))
            }
        }, chainId)
    }

    /** personal_sign of the hash bytes (or of its text) recovers to [owner]. */
    private fun signedBy(hash: String, signature: String, owner: String): Boolean {
        val sig = Numeric.hexStringToByteArray(signature)
        if (sig.size != 65) return false
        val v = sig[64].toInt().let { if (it < 27) it + 27 else it }.toByte()
        val data = Sign.SignatureData(v, sig.copyOfRange(0, 32), sig.copyOfRange(32, 64))
        return listOf(Numeric.hexStringToByteArray(hash), hash.toByteArray(Charsets.UTF_8)).any { msg ->
            try {
                Keys.getAddress(Sign.signedPrefixedMessageToKey(msg, data)).equals(Numeric.cleanHexPrefix(owner), true)
            } catch (e: Exception) {
                false
            }
        }
    }

    // accounts

    /** CREATE2 form: keccak(0xff ++ factory ++ salt ++ keccak(owner)), last 20 bytes. */
    private fun smartAddressOf(owner: String): String {
        // EIP-1014 CREATE2 hashes the contract's creation code in the last slot, but this stub
        // hashes the owner address there. The address therefore need not match what a real
        // factory's createAccount would deploy to for the same owner.
        val digest = Hash.sha3(
            byteArrayOf(0xff.toByte()) + Numeric.hexStringToByteArray(FACTORY) + salt +
                Hash.sha3(Numeric.hexStringToByteArray(owner.lowercase()))
        )
        return Keys.toChecksumAddress(Numeric.toHexString(digest.copyOfRange(12, 32)))
    }

    private fun deployedKey(chainId: Long, smart: String) = "pn_aa_deployed_${chainId}_${smart.lowercase()}"

    /**
     * Deployment is a preference flag kept per chain and per smart account, set only by
     * setDeployed after a send, rather than a check for contract code at the address.
     */
    private fun isDeployed(chainId: Long, smart: String) = PrefUtils.getSettingBoolean(deployedKey(chainId, smart), false)

    private fun setDeployed(chainId: Long, smart: String) = PrefUtils.setSettingBoolean(deployedKey(chainId, smart), true)

    /** EVM chains that have a local state and take ERC-4337. */
    private fun supportedChains(): List<Long> = ChainState.chains.filter { it.type != "solana" }.map { it.chainId }
        .filter { id -> ChainInfo.getAllChains().any { it.id == id && "erc4337" in it.features } }

    companion object {
        private const val KEY_AA_MODE = "pn_aa_mode_enable"
        private const val NATIVE_ADDRESS = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"

        /** Local contracts of the stand-in: entry point, account factory, bundler (native fees) and token paymaster. */
        const val ENTRY_POINT = "0x0000000000000000000000000000000000004337"
        const val FACTORY = "0x0000000000000000000000000000000000f4c701"
        const val BUNDLER = "0x0000000000000000000000000000000000b0d1e5"
        const val TOKEN_PAYMASTER = "0x00000000000000000000000000000000000feed0"

        private const val SEL_TRANSFER = "a9059cbb"
        private const val SEL_SAFE_721 = "42842e0e"
        private const val SEL_SAFE_1155 = "f242432a"
        private val SEL_SWAP = Hash.sha3String("swap(address,address,uint256)").substring(2, 10)
        private val EVM_ADDRESS = Regex("^0[xX][0-9a-fA-F]{40}$")

        private const val ERR_INVALID = -32602
        private const val ERR_BALANCE = -32000
        private const val ERR_SIGNATURE = 4100

        private fun hex(v: BigInteger) = Numeric.toHexStringWithPrefix(v)
        private fun word(v: BigInteger) = Numeric.toBytesPadded(v, 32)
        private fun word(address: String) = Numeric.toBytesPadded(Numeric.toBigInt(address), 32)
        private fun calldataGas(hex: String) = Numeric.hexStringToByteArray(hex).sumOf { if (it.toInt() == 0) 4L else 16L }
    }
}
