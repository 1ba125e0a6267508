// Stand-in for the outside module com.evm.adapter: EVM keys and signatures through web3j.
package com.evm.adapter

import com.connect.common.ChainSigner
import com.connect.common.ConnectErrorException
import com.connect.common.model.ConnectError
import com.connect.common.model.EVMTransaction
import com.connect.common.model.EVMTransactionUtil
import com.connect.common.utils.HexUtils
import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.TransactionDecoder
import org.web3j.crypto.TransactionEncoder
import org.web3j.crypto.transaction.type.TransactionType
import java.math.BigInteger

object EvmSigner : ChainSigner {
    private const val HARDENED = Bip32ECKeyPair.HARDENED_BIT

    /** 64 hex digits without prefix, or null when the text is no EVM private key. */
    override fun normalizeKey(privateKey: String): String? {
        val hex = privateKey.trim().removePrefix("0x").removePrefix("0X").lowercase()
        if (hex.length != 64 || !HexUtils.isHex(hex) || BigInteger(hex, 16) == BigInteger.ZERO) return null
        return hex
    }

    override fun addressOf(privateKey: String): String = Keys.toChecksumAddress(Credentials.create(privateKey).address)

    /** Key of m/44'/60'/0'/0/0 of the phrase, or null for an invalid phrase. */
    override fun keyFromMnemonic(mnemonic: String): String? {
        val words = mnemonic.trim().split(Regex("\\s+")).joinToString(" ")
        if (!MnemonicUtils.validateMnemonic(words)) return null
        val master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(words, ""))
        val path = intArrayOf(44 or HARDENED, 60 or HARDENED, 0 or HARDENED, 0, 0)
        val pair = Bip32ECKeyPair.deriveKeyPair(master, path)
        return pair.privateKey.toString(16).padStart(64, '0')
    }

    override fun newKey(): String = Keys.createEcKeyPair().privateKey.toString(16).padStart(64, '0')

    private fun pair(privateKey: String): ECKeyPair = Credentials.create(privateKey).ecKeyPair

    private fun hex(sig: Sign.SignatureData): String =
        HexUtils.encodeWithPrefix(sig.r + sig.s + sig.v)

    /** personal_sign: a 0x-hex message is signed as its bytes, any other text as UTF-8. */
    override fun signMessage(privateKey: String, message: String): String {
        val bytes = if (message.startsWith("0x") && HexUtils.isHex(message)) HexUtils.decode(message)
        else message.toByteArray(Charsets.UTF_8)
        return hex(Sign.signPrefixedMessage(bytes, pair(privateKey)))
    }

    /** eth_signTypedData_v4: [data] is the typed data JSON, or the 0x-hex of its UTF-8 text. */
    override fun signTypedData(privateKey: String, data: String): String {
        val json = if (data.trim().startsWith("{")) data else String(HexUtils.decode(data), Charsets.UTF_8)
        return hex(Sign.signTypedData(json, pair(privateKey)))
    }

    private fun big(value: String?): BigInteger? = value?.let {
        val v = it.trim()
        if (v.isEmpty()) null
        else if (v.startsWith("0x") || v.startsWith("0X")) {
            val digits = v.substring(2)
            if (digits.isEmpty()) BigInteger.ZERO else BigInteger(digits, 16)
        } else BigInteger(v)
    }

    /**
     * Signs the transaction for the chain; returns the raw signed hex. The transaction is its JSON,
     * the 0x-hex of its JSON (EVMTransactionUtil), or the 0x-hex of the unsigned RLP transaction
     * (legacy EIP-155 or type-2 envelope, as com.zendetor.base's transaction data encodes).
     */
    override suspend fun signTransaction(privateKey: String, transaction: String, chainId: Long): String {
        val text = transaction.trim()
        val bytes = if (text.startsWith("{")) null else HexUtils.decode(text)
        val signed = if (bytes == null || (bytes.isNotEmpty() && bytes[0] == '{'.code.toByte())) {
            signJson(privateKey, EVMTransactionUtil.decode(text), chainId)
        } else {
            signRlp(privateKey, text, chainId)
        }
        return HexUtils.encodeWithPrefix(signed)
    }

    private fun signRlp(privateKey: String, hex: String, chainId: Long): ByteArray {
        val credentials = Credentials.create(privateKey)
        val raw = TransactionDecoder.decode(hex)
        if (raw.type == TransactionType.EIP1559) return TransactionEncoder.signMessage(raw, credentials)
        val sig = (raw as? SignedRawTransaction)?.signatureData
        val txChainId = if (sig != null && sig.r.all { it.toInt() == 0 } && sig.s.all { it.toInt() == 0 } && sig.v.isNotEmpty())
            BigInteger(1, sig.v).toLong() else chainId
        val plain = RawTransaction.createTransaction(raw.nonce, raw.gasPrice, raw.gasLimit, raw.to, raw.value, raw.data)
        return TransactionEncoder.signMessage(plain, txChainId, credentials)
    }

    private suspend fun signJson(privateKey: String, tx: EVMTransaction, defaultChainId: Long): ByteArray {
        val credentials = Credentials.create(privateKey)
        val from = tx.field("from")
        if (from != null && !from.equals(credentials.address, ignoreCase = true)) {
            throw ConnectErrorException(ConnectError.Unauthorized())
        }
        val txChainId = big(tx.field("chainId"))?.toLong() ?: defaultChainId
        val nonce = big(tx.field("nonce")) ?: ParticleNetwork.evm.getTransactionCount(credentials.address)
        val gasLimit = big(tx.field("gasLimit")) ?: big(tx.field("gas")) ?: BigInteger.valueOf(21000)
        val to = tx.field("to") ?: ""
        val value = big(tx.field("value")) ?: BigInteger.ZERO
        val data = tx.field("data") ?: tx.field("input") ?: "0x"
        val maxFee = big(tx.field("maxFeePerGas"))
        return if (maxFee != null) {
            val tip = big(tx.field("maxPriorityFeePerGas")) ?: maxFee
            val raw = RawTransaction.createTransaction(txChainId, nonce, gasLimit, to, value, data, tip, maxFee)
            TransactionEncoder.signMessage(raw, credentials)
        } else {
            val gasPrice = big(tx.field("gasPrice")) ?: BigInteger.valueOf(1_000_000_000L)
            val raw = RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, value, data)
            TransactionEncoder.signMessage(raw, txChainId, credentials)
        }
    }

    /** Signs and hands the transaction to the chain; returns its hash. */
    override suspend fun signAndSend(privateKey: String, transaction: String, chainId: Long): String =
        ParticleNetwork.evm.sendRawTransaction(signTransaction(privateKey, transaction, chainId))
}
