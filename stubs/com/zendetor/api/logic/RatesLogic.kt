// Stand-in for the outside module com.zendetor.api: fiat rates of tokens on the current chain, kept in the rates table.
package com.zendetor.api.logic

import com.zendetor.api.ChainState
import com.zendetor.api.infrastructure.db.dao.MemDb
import com.zendetor.api.infrastructure.db.dao.RatesDao
import com.zendetor.api.infrastructure.net.data.resp.CurrencyPrice
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.base.ParticleNetwork

object RatesLogic {
    @JvmStatic
    suspend fun getRate(addresses: List<String>, currency: String = "usd"): List<RateResult> {
        val chainId = ParticleNetwork.chainId
        val out = addresses.mapNotNull { a -> ChainState.token(chainId, a)?.let { RateResult(a, listOf(CurrencyPrice(currency, ChainState.fiat(it.price, currency), it.change24h))) } }
        MemDb.write { out.forEach { RatesDao.put(chainId, it.address, it.currencies[0].price, it.currencies[0].change24h) } }
        return out
    }
}
