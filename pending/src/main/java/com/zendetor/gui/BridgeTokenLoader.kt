/*
 * Builds the token picker for a bridge flow. It resolves the activity's chain, refreshes the
 * remote token list and wallet balances, and reads the wallet's tokens from the local database. It
 * then keeps only bridge-supported or native tokens with a meaningful balance, sorts them and
 * installs an adapter on the activity's recycler view. Picking a row sends the token address back
 * through the activity result, and the loading dialog is hidden however load ends.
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
import java.math.BigInteger
import kotlin.math.pow
import com.blankj.utilcode.util.LogUtils

class BridgeTokenLoader(
    private val activity: PNBridgeTokenChoiceActivity
) {
    companion object {
        /**
         * Hands the chosen token back to the caller: the item at position is cast to
         * TokenInfoJoinSplTokenRates, its address goes into the result intent under
         * SEARCH_ITEM_RESULT with RESULT_OK, and the activity finishes.
         */
        fun onTokenItemClick(
            activity: PNBridgeTokenChoiceActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val tokenItem = adapter.getItem(position) as TokenInfoJoinSplTokenRates
            val data = Intent()
            data.putExtra("SEARCH_ITEM_RESULT", tokenItem.tokenInfo.address)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }
    suspend fun load() {
        try {

            // Nothing else can run without chain info, so a lookup failure is logged and load
            // returns at once; the outer finally still hides the dialog.
            val chainInfo =  try {
                ChainUtils.getChainInfo(activity.chainId)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // The two refresh steps are best effort: a failure is only logged, and the list is
            // then built from whatever the database already holds.
            try {
                TokenListFetcher.fetchTokenList(chainInfo = chainInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                WalletTokenLoader.loadChainTokens(chainInfo = chainInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }


            try {
                // from DB
                val baseAddress = ParticleWallet.getWalletAddress()
                val chainName = chainInfo.name
                val getFilterType =
                    if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
                // The query is keyed by wallet address, lowercased chain name and chain id, and
                // the hide-suspicious setting decides which token sources are included.
                val list = DBService.getTokenInfoDao().getAllTokenChoiceList(
                    baseAddress,
                    chainName.lowercase(),
                    chainInfo.id,
                    getFilterType
                )

                // bridge tokens
                val bridgeTokens = ParticleNetwork.evm.particleBridgeGetTokens(activity.chainId)


                LogUtils.d("allTokens: $list")


                // write
                val splTokenList: MutableList<SplToken> = ArrayList()
                // Each bridge token is stored as an SplToken row with its symbol, decimals, name
                // and logo for this chain.
                for (token in bridgeTokens) {
                    val splToken = SplToken(
                        chainName.lowercase(),
                        chainInfo.id,
                        token.address,
                        token.symbol,
                        token.decimals,
                        token.name,
                        token.logoURI
                    )
                    splTokenList.add(splToken)
                }
                DBService.getSplTokenDao().insertAll(splTokenList)



                // A row is kept when its address matches a bridge token ignoring case, or when it
                // is the native token, which need not appear in the bridge list.
                activity.tokens = list.filter {item ->
                    // bridge tokens or native tokens
                    bridgeTokens.any { it.address.equals(item.tokenInfo.address, ignoreCase = true)} || item.tokenInfo.isNative()
                }

                // filter numbers
                activity.tokens = activity.tokens.filter {item ->
                    if (item.tokenInfo.decimals == 18) {
                        // For 18-decimal tokens the raw amount must exceed 10^9 base units, i.e.
                        // more than 0.000000001 of a token, so 1,000,000,000 itself is hidden;
                        // other tokens need only a positive amount.
                        item.tokenInfo.amount > BigInteger.valueOf(10.0.pow(9.0).toLong())
                    } else {
                        item.tokenInfo.amount > BigInteger.ZERO
                    }
                }

                activity.tokens = activity.tokens.sortedWith(TokenSortComparator)


                // setup
                val tokenChoiceAdapter = TokenChoiceAdapter()
                activity.adapter = tokenChoiceAdapter
                activity.adapter!!.setList(activity.tokens)
                val binding = activity.binding
                binding.recyclerView.adapter = activity.adapter

                // Tapping a row delegates to onTokenItemClick, which closes the picker with the
                // chosen address.
                activity.adapter?.setOnItemClickListener { baseAdapter, view, position ->

                    BridgeTokenLoader.onTokenItemClick(activity, baseAdapter, view, position)
                }
                // An empty result shows the no-record view with the search-no-record text;
                // otherwise that view is hidden.
                if (activity.tokens.isEmpty()) {
                    binding.powerByBinding.rootLayout.visibility = View.VISIBLE
                    binding.powerByBinding.text = activity.getString(R.string.pn_search_no_record)
                } else {
                    binding.powerByBinding.rootLayout.visibility = View.GONE
                }

            } catch (exception: Exception) {
                // Any failure while querying, writing or binding is only logged, so the screen
                // keeps whatever state was set before the failure.
                exception.printStackTrace()
            }

        } finally {
            // Runs on every exit, including the early return, so the loading dialog never stays
            // visible.
            LoadingDialog.hide()
        }
    }

}
