/*
 * Builds the bridge token picker list for the activity's chain and sends the chosen token back to
 * the caller. It first runs a token list check and a chain token load, and either may fail. It
 * then reads the wallet's tokens for the chain from the database, fetches the bridge tokens and
 * stores them as SplToken rows. The shown list keeps native and bridge-listed tokens with a
 * non-dust balance, sorted by tokenInfoComparator. A click returns the picked address and finishes
 * the activity.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.ChainUtils
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import com.zendetor.gui.view.LoadingDialog
import java.util.Locale
import kotlin.math.pow
import com.blankj.utilcode.util.LogUtils

/**
 * 加载 token list 和 排序, 只要 token 有一个 native 和 bridge标记为true
 */
class BridgeTokenChoiceLoader(private val activity: PNBridgeTokenChoiceActivity) {

    /**
     * Every failure inside is logged; one that stops the load also shows the no-record message.
     * The loading dialog is always hidden in the finally block, whether loading succeeded or not.
     */
    suspend fun loadTokens() {
        // Outer try: a failure in any unguarded step, such as the chain lookup, the database query
        // or the bridge fetch, ends the load with the no-record message.
        try {
            val chainInfo = ChainUtils.getChainInfo(activity.chainId)
            // Failures here are only printed, so the load goes on with whatever the database
            // already holds.
            try {
                TokenListChecker.checkTokenList(chainInfo)
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
            try {
                ChainTokenLoader.loadChainTokens(chainInfo)
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
            val dbService = DBService
            // 所有token列表
            val allTokens =
                dbService.getTokenInfoDao().getAllTokenChoiceList(
                    ParticleWallet.getWalletAddress(), chainInfo.name.lowercase(Locale.ROOT),
                    chainInfo.id,
                    if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
                )

            // 获取bridge tokens
            val bridgeTokens =
                ParticleNetwork.evm.particleBridgeGetTokens(activity.chainId);

            LogUtils.d("allTokens: $allTokens")


            // db
            val splTokens = mutableListOf<SplToken>()
            // Each bridge token becomes an SplToken keyed by the lowercased chain name and chain
            // id, the same form the query above uses.
            bridgeTokens.forEach {
                splTokens.add(
                    SplToken(
                        chainInfo.name.lowercase(Locale.ROOT),
                        chainInfo.id,
                        it.address,
                        it.symbol,
                        it.decimals,
                        it.name,
                        it.logoURI
                    )
                )
            }
            dbService.getSplTokenDao().insertAll(splTokens)

            activity.tokens =
                allTokens.filter { // filter out unsupported tokens
                    // A token is kept if some bridge token has the same address, compared ignoring
                    // case, or if it is the chain's native token.
                    bridgeTokens.find { bridgeToken ->
                        bridgeToken.address.equals(
                            it.tokenInfo.address,
                            ignoreCase = true
                        )
                    } != null || it.tokenInfo.isNative
                }.filter {
                    // For 18-decimal tokens the raw amount must exceed 10^9 smallest units, so
                    // 1,000,000,000 is dropped and 1,000,000,001 is kept; other decimals only need
                    // a positive amount.
                    if (it.tokenInfo.decimals == 18) {
                        it.tokenInfo.amount > 10.0.pow(9).toLong().toBigInteger()
                    } else {
                        it.tokenInfo.amount > 0.toBigInteger()
                    }
                }.sortedWith(tokenInfoComparator)


            // Each load creates a new adapter and attaches it to the RecyclerView, replacing any
            // earlier one.
            activity.adapter = BridgeTokenAdapter()
            activity.adapter!!.setList(activity.tokens)
            val dataBinding = activity.binding
            dataBinding.recyclerView.adapter = activity.adapter

            activity.adapter?.setOnItemClickListener { adapter, view, position ->
                onTokenItemClick(
                    activity,
                    adapter,
                    view,
                    position
                )
            }
            // An empty result shows the no-record message; otherwise that view is hidden.
            if (activity.tokens.isEmpty()) {
                dataBinding.powerByBinding.root.visibility = View.VISIBLE
                dataBinding.powerByBinding.setMessage(activity.getString(R.string.pn_search_no_record))
            } else {
                dataBinding.powerByBinding.root.visibility = View.GONE
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
            activity.binding.powerByBinding.root.visibility = View.VISIBLE
            activity.binding.powerByBinding.setMessage(activity.getString(R.string.pn_search_no_record))
        } finally {
            LoadingDialog.hide()
        }
    }

    // Returns the chosen token's address to the caller and closes the screen
    private fun onTokenItemClick(
        activity: PNBridgeTokenChoiceActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast expects the TokenInfoJoinSplTokenRates elements this adapter was filled with.
        val item = adapter.getItem(position) as TokenInfoJoinSplTokenRates
        val intent = Intent()
        intent.putExtra("SEARCH_ITEM_RESULT", item.tokenInfo.address)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
