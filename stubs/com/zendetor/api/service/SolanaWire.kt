// Stand-in for the outside module com.zendetor.api: Solana wire-format transactions for the local chain state
// (one instruction each: system transfer, token transfer with owner/receiver/mint keys, or a swap).
package com.zendetor.api.service

import org.p2p.solanaj.core.PublicKey
import org.p2p.solanaj.programs.SystemProgram
import org.p2p.solanaj.programs.TokenProgram
import org.p2p.solanaj.utils.Base58
import org.p2p.solanaj.utils.TweetNaclFast
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest

internal object SolanaWire {
    const val NATIVE_MINT = "So11111111111111111111111111111111111111112"
    val SWAP_PROGRAM: String = Base58.encode(MessageDigest.getInstance("SHA-256").digest("local-swap-program".toByteArray()))

    class Decoded(val signature: String, val program: String, val keys: List<String>, val data: ByteArray)

    private fun shortVec(out: ByteArrayOutputStream, v: Int) {
        var x = v
        while (true) {
            val b = x and 0x7f
            x = x shr 7
            if (x == 0) { out.write(b); return }
            out.write(b or 0x80)
        }
    }

    private fun u64(v: Long) = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(v).array()

    /**
     * Solana needs a recent blockhash taken from the cluster; here it is a SHA-256 of the seed.
     */
    private fun blockhash(seed: Long) = MessageDigest.getInstance("SHA-256").digest("block$seed".toByteArray())

    /** keys[0] signs and pays; writable holds how many of the following keys are writable; the program key is last. */
    private fun build(keys: List<String>, writable: Int, program: String, data: ByteArray, seed: Long): String {
        val all = keys + program
        val msg = ByteArrayOutputStream()
        msg.write(1); msg.write(0); msg.write(all.size - 1 - writable)
        shortVec(msg, all.size)
        all.forEach { msg.write(PublicKey(it).toByteArray()) }
        msg.write(blockhash(seed))
        shortVec(msg, 1)
        msg.write(all.size - 1)
        shortVec(msg, keys.size)
        keys.indices.forEach { msg.write(it) }
        shortVec(msg, data.size)
        msg.write(data)
        val tx = ByteArrayOutputStream()
        shortVec(tx, 1)
        // The signature slot stays 64 zero bytes rather than an Ed25519 signature by keys[0], so
        // decode rejects the result until it is signed.
        tx.write(ByteArray(64))
        tx.write(msg.toByteArray())
        return Base58.encode(tx.toByteArray())
    }

    fun solTransfer(from: String, to: String, lamports: Long, seed: Long) =
        build(listOf(from, to), 1, SystemProgram.PROGRAM_ID.toBase58(), byteArrayOf(2, 0, 0, 0) + u64(lamports), seed)

    fun tokenTransfer(from: String, to: String, mint: String, amount: Long, seed: Long) =
        build(listOf(from, to, mint), 1, TokenProgram.PROGRAM_ID.toBase58(), byteArrayOf(3) + u64(amount), seed)

    fun swap(owner: String, inputMint: String, outputMint: String, amount: Long, seed: Long) =
        build(listOf(owner, inputMint, outputMint), 0, SWAP_PROGRAM, byteArrayOf(9) + u64(amount), seed)

    fun amount(data: ByteArray, offset: Int): BigInteger =
        BigInteger.valueOf(ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN).long)

    /** Parses a signed transaction and checks every signature; throws when one does not verify. */
    fun decode(base58: String): Decoded {
        val b = Base58.decode(base58)
        var p = 0
        fun vec(): Int { var r = 0; var s = 0; while (true) { val x = b[p++].toInt() and 0xff; r = r or ((x and 0x7f) shl s); if (x and 0x80 == 0) return r; s += 7 } }
        val nSig = vec()
        val sigs = (0 until nSig).map { b.copyOfRange(p + it * 64, p + it * 64 + 64) }
        p += nSig * 64
        val msgStart = p
        val required = b[p].toInt(); p += 3
        val nKeys = vec()
        val keys = (0 until nKeys).map { Base58.encode(b.copyOfRange(p + it * 32, p + it * 32 + 32)) }
        p += nKeys * 32 + 32
        // Solana messages may carry several instructions; this count is dropped and only the first
        // instruction is read.
        vec()
        val progIdx = b[p++].toInt() and 0xff
        val nAcc = vec()
        val acc = (0 until nAcc).map { keys[b[p++].toInt() and 0xff] }
        val dataLen = vec()
        val data = b.copyOfRange(p, p + dataLen)
        val message = b.copyOfRange(msgStart, b.size)
        for (i in 0 until required) {
            if (sigs[i].all { it == 0.toByte() } || !TweetNaclFast.Signature(PublicKey(keys[i]).toByteArray(), ByteArray(0)).detached_verify(message, sigs[i]))
                throw IllegalArgumentException("signature verification failed for ${keys[i]}")
        }
        return Decoded(Base58.encode(sigs[0]), keys[progIdx], acc, data)
    }
}
