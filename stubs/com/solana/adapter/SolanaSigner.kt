// Stand-in for the outside module com.solana.adapter: Solana keys and signatures through solanaj.
// Messages and transactions come in base58; signatures and signed transactions go out in base64.
// Transactions are Solana wire format: shortvec signature count, 64-byte signature slots, message
// (3-byte header, shortvec key count, 32-byte keys...); the signer's slot is the index of its key.
package com.solana.adapter

import com.connect.common.ChainSigner
import com.connect.common.ConnectErrorException
import com.connect.common.model.ConnectError
import com.connect.common.utils.HexUtils
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import org.p2p.solanaj.core.Account
import org.p2p.solanaj.utils.Base58
import org.p2p.solanaj.utils.TweetNaclFast
import java.util.Base64

object SolanaSigner : ChainSigner {
    /** The 64-byte secret key (base58) of the text: base58 or hex of a 64-byte key or 32-byte seed. */
    override fun normalizeKey(privateKey: String): String? {
        val text = privateKey.trim()
        val bytes = try {
            if (text.startsWith("[")) text.trim('[', ']').split(",").map { it.trim().toInt().toByte() }.toByteArray()
            else if (text.startsWith("0x") && HexUtils.isHex(text)) HexUtils.decode(text)
            else Base58.decode(text)
        } catch (e: Exception) {
            return null
        }
        val secret = when (bytes.size) {
            64 -> TweetNaclFast.Signature.keyPair_fromSecretKey(bytes).secretKey
            32 -> TweetNaclFast.Signature.keyPair_fromSeed(bytes).secretKey
            else -> return null
        }
        if (bytes.size == 64 && !secret.copyOfRange(32, 64).contentEquals(
                TweetNaclFast.Signature.keyPair_fromSeed(secret.copyOfRange(0, 32)).publicKey)
        ) return null
        return Base58.encode(secret)
    }

    fun account(privateKey: String): Account = Account(Base58.decode(privateKey))

    override fun addressOf(privateKey: String): String = account(privateKey).publicKey.toBase58()

    override fun keyFromMnemonic(mnemonic: String): String? = try {
        val words = mnemonic.trim().split(Regex("\\s+"))
        if (words.size !in listOf(12, 15, 18, 21, 24)) null
        else Base58.encode(Account.fromBip44Mnemonic(words, "").secretKey)
    } catch (e: Exception) {
        null
    }

    override fun newKey(): String = Base58.encode(Account().secretKey)

    private fun sign(privateKey: String, bytes: ByteArray): ByteArray =
        TweetNaclFast.Signature(ByteArray(0), Base58.decode(privateKey)).detached(bytes)

    /** Signs the message bytes (given in base58); returns the base64 signature. */
    override fun signMessage(privateKey: String, message: String): String =
        Base64.getEncoder().encodeToString(sign(privateKey, Base58.decode(message)))

    private fun decodeTx(transaction: String): ByteArray = try {
        Base58.decode(transaction)
    } catch (e: Exception) {
        Base64.getDecoder().decode(transaction)
    }

    private fun readShortvec(bytes: ByteArray, start: Int): Pair<Int, Int> {
        var value = 0
        var size = 0
        var pos = start
        while (true) {
            val b = bytes[pos++].toInt() and 0xFF
            value = value or ((b and 0x7F) shl (size * 7))
            size++
            if (b and 0x80 == 0) break
        }
        return value to pos
    }

    override fun signTypedData(privateKey: String, data: String): String =
        throw ConnectErrorException(ConnectError.UnsupportedMethod())

    override suspend fun signTransaction(privateKey: String, transaction: String, chainId: Long): String =
        Base64.getEncoder().encodeToString(signTransaction(privateKey, transaction))

    /** Puts the key's signature in its slot of the transaction; returns the signed tx. */
    fun signTransaction(privateKey: String, transaction: String): ByteArray {
        val tx = decodeTx(transaction)
        val (sigCount, sigStart) = readShortvec(tx, 0)
        val messageStart = sigStart + sigCount * 64
        val message = tx.copyOfRange(messageStart, tx.size)
        val (keyCount, keysStart) = readShortvec(message, 3)
        val signerCount = message[0].toInt() and 0xFF
        val publicKey = account(privateKey).publicKey.toByteArray()
        val index = (0 until minOf(keyCount, signerCount)).firstOrNull { i ->
            message.copyOfRange(keysStart + i * 32, keysStart + (i + 1) * 32).contentEquals(publicKey)
        } ?: throw ConnectErrorException(ConnectError.Unauthorized())
        if (index >= sigCount) throw ConnectErrorException(ConnectError.InvalidParams("no signature slot for the signer"))
        val signature = sign(privateKey, message)
        System.arraycopy(signature, 0, tx, sigStart + index * 64, 64)
        return tx
    }

    /** Signs and hands the transaction to the chain; returns its signature (base64). */
    override suspend fun signAndSend(privateKey: String, transaction: String, chainId: Long): String =
        Base64.getEncoder().encodeToString(Base58.decode(
            ParticleNetwork.solana.sendRawTransaction(Base58.encode(signTransaction(privateKey, transaction)))))
}
