/*
 * Asks the Solana API to serialize either a native SOL transfer or a token transfer request. It
 * returns only the untyped result field of the response, so the caller must cast it.
 */
package com.zendetor.gui

import com.zendetor.api.solana
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.base.ParticleNetwork

object SolanaTransactionSerializer {
    suspend fun serializeSolTransaction(req: SerializeSOLTransReq): Any? {
        return ParticleNetwork.solana.serializeTransaction(req).result
    }

    suspend fun serializeTokenTransaction(req: SerializeTokenTransReq): Any? {
        return ParticleNetwork.solana.serializeTransaction(req).result
    }
}
