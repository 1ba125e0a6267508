/*
 * Holds a swap screen's state and runs its network lookups. A token price is published through
 * LiveData, and quotes come from the Solana or EVM API for the current wallet address. Before each
 * request, the native-token marker in either address is replaced by that chain's native address
 * constant. The companion adds an order-creation call and a quote with slippage set to "all".
 */
package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zendetor.api.getEvm
import com.zendetor.api.getSolana
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.infrastructure.net.data.resp.ParticleGetSwapResp
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoEVM
import com.zendetor.api.logic.RatesLogic
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

class SwapViewModel : BaseViewModel() {

    /**
     * The price starts at 0.0 and falls back to 0.0 whenever a rate lookup fails or returns
     * nothing.
     */
    val tokenPrice = MutableLiveData<Double>(0.0)

    var swapAmount: BigInteger = BigInteger.valueOf(0)

    /**
     * Outside code can only read this, through primaryQuoteConst. Unlike secondaryQuote, it has no
     * public setter.
     */
    var fromToken: SwapTokenInfo? = null
    var toToken: SwapTokenInfo? = null


    var swapAmountText: String = ""
    var toAmountText: String = ""
    var feeText: String = ""

    var swapParams: JsonObject? = null
    var swapResponse: ParticleGetSwapResp? = null
    var quoteJson: JsonObject? = null

    var hasApproval: Boolean = false
    var slippage = 0.5f

    /** Fusion swaps sign an order (kept in quoteJson) instead of sending a transaction. */
    var isFusionMode = false

    fun cancelFusionMode() {
        isFusionMode = false
    }

    fun setFusionOrder(order: JsonObject) {
        quoteJson = order
    }

    var quoteInfo: QuoteInfoEVM? = null

    var approvedInfo: ApprovedInfo? = null

    /**
     * Fetches the current price for a given token and updates [tokenPrice].
     */
    suspend fun loadTokenPrice(address: String) {
        try {
            // Only the first rate's first currency is used, so asking for one address yields that
            // token's price.
            val rates = RatesLogic.getRate(listOf(address))
            if (rates.isNotEmpty() && rates[0].currencies.isNotEmpty()) {
                // Setting LiveData.value directly is allowed only on the main thread, so callers
                // must run this there.
                tokenPrice.value = rates[0].currencies[0].price
            } else {
                tokenPrice.value = 0.0
            }
        } catch (e: Exception) {
            // Any failure resets the price to 0.0, so observers do not keep showing an earlier
            // token's price.
            tokenPrice.value = 0.0
            e.printStackTrace()
        }
    }

    suspend fun fetchSolanaQuote(
        fromAddress: String,
        toAddress: String,
        amount: BigInteger
    ): JsonObject? {
        val api = ParticleNetwork.getSolana()
        val walletAddress = ParticleWallet.getWalletAddress()
        // Constants.NATIVE on either side becomes Constants.solAddress. Other addresses pass
        // through unchanged.
        val from = if (fromAddress == Constants.NATIVE) Constants.solAddress else fromAddress
        val to = if (toAddress == Constants.NATIVE) Constants.solAddress else toAddress
        // Only the response's result field is returned, and it may be null.
        return api.getQuoteJSONList(walletAddress, from, to, amount).result
    }

    /**
     * Fetches a swap quote from the EVM backend.
     */
    /** Solana routes for the pair; the quote service answers with one route. */
    suspend fun fetchQuotes(fromAddress: String, toAddress: String, amount: BigInteger): List<SolanaSwapRoute> {
        val route = fetchSolanaQuote(fromAddress, toAddress, amount) ?: return emptyList()
        return listOf(SolanaSwapRoute(route))
    }

    /** The chosen route becomes the swap parameters the confirm step signs. */
    fun setSolanaQuote(route: SolanaSwapRoute) {
        swapParams = route.json
    }

    suspend fun getFusionQuote(fromAddress: String, toAddress: String, amount: BigInteger): RpcOutput<JsonObject> {
        val walletAddress = ParticleWallet.getWalletAddress()
        val from = if (fromAddress == Constants.NATIVE) Constants.evmAddress else fromAddress
        val to = if (toAddress == Constants.NATIVE) Constants.evmAddress else toAddress
        return ParticleNetwork.getEvm().particleSwapGetFusionQuote(walletAddress, from, to, amount)
    }

    suspend fun fetchEvmQuote(
        fromAddress: String,
        toAddress: String,
        amount: BigInteger,
        slippage: String
    ): JsonObject? {
        val api = ParticleNetwork.getEvm()
        val walletAddress = ParticleWallet.getWalletAddress()
        // This uses the same native mapping as the Solana quote, but with Constants.evmAddress.
        val from = if (fromAddress == Constants.NATIVE) Constants.evmAddress else fromAddress
        val to = if (toAddress == Constants.NATIVE) Constants.evmAddress else toAddress
        // Slippage reaches the API as a string, not as the Float slippage field.
        return api.getQuote(walletAddress, from, to, amount, slippage).result
    }

    /** EVM quote for the pair (any slippage), read as QuoteInfoEVM. */
    suspend fun fetchQuote(fromAddress: String, toAddress: String, amount: BigInteger): QuoteInfoEVM? =
        quoteAll(this, fromAddress, toAddress, amount)?.let { Gson().fromJson(it, QuoteInfoEVM::class.java) }

    companion object {

        suspend fun createSwapOrder(fromAddress: String, toAddress: String, amount: BigInteger): JsonObject {
            val api = ParticleNetwork.getEvm()
            val walletAddress = ParticleWallet.getWalletAddress()

            // Constants.NATIVE on either side becomes Constants.evmAddress, as in the quote calls.
            val from = if (fromAddress == Constants.NATIVE) Constants.evmAddress else fromAddress
            val to = if (toAddress == Constants.NATIVE) Constants.evmAddress else toAddress
            return api.particleSwapCreateOrder(walletAddress, from, to, amount)
        }

        suspend fun quoteAll(
            swapViewModel: SwapViewModel,
            fromAddress: String,
            toAddress: String,
            amount: BigInteger
        ): JsonObject? {
            // Delegates to the given view model's fetchEvmQuote with the literal slippage "all".
            // Nothing else is read from the view model.
            return swapViewModel.fetchEvmQuote(fromAddress, toAddress, amount, "all")
        }
    }
}
