/*
 * Builds the list of wallet-held tokens on the activity's chain that the bridge supports. It
 * refreshes the chain token list and the wallet tokens on every call. Next it reads the wallet's
 * token choice list, fetches the bridge tokens and stores their metadata. It keeps wallet tokens
 * whose address matches a bridge token, or that are native, and drops near-zero balances. The
 * sorted result goes into activity.tokens, shown through a BridgeTokenAdapter. The powerBy view
 * shows a "no record" message when the result is empty or when any step throws, and the loading
 * dialog is hidden at the end.
 */
package com.zendetor.gui.ui.bridge.token_choice

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.ChainUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.BridgeTokenAdapter
import com.zendetor.gui.WalletTokenLoader
import com.zendetor.gui.TokenComparators
import com.zendetor.gui.TokenListFetcher
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.view.LoadingDialog
import java.math.BigInteger
import kotlin.math.pow

class TokenChoiceLoader(private val activity: PNBridgeTokenChoiceActivity) {
    companion object {
        // 返回所选代币地址
        fun returnSelectedTokenAddress(activity: PNBridgeTokenChoiceActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Items here are TokenInfoJoinSplTokenRates. The result key matches
            // BridgeTokenRatesLoader, so both selection paths return an address the same way.
            val tokenInfo = baseQuickAdapter.getItem(position) as TokenInfoJoinSplTokenRates
            val intent = Intent()
            intent.putExtra("SEARCH_ITEM_RESULT", tokenInfo.tokenInfo.address)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    suspend fun load() {
        try {
            val chainInfo = ChainUtils.getChainInfo(activity.chainId)
            // The two refreshes have separate try blocks, so a failed token list fetch does not
            // skip loading the wallet tokens.
            try {
                TokenListFetcher.fetchTokenList(chainInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                WalletTokenLoader.loadChainTokens(chainInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val dao = DBService.tokenInfoDao
            val walletAddress = ParticleWallet.getWalletAddress()
            val chainName = chainInfo.name.lowercase()
            val chainId = chainInfo.id
            val sources = if (ParticleWalletSetting.isHideSuspiciousToken) {
                SplTokenSource.hiddenSuspicious()
            } else {
                SplTokenSource.all()
            }
            val allTokens = dao.getAllTokenChoiceList(walletAddress, chainName, chainId, sources)
            val tokenList = ParticleNetwork.evm.particleBridgeGetTokens(activity.chainId)

            // Debug log of the whole unfiltered choice list.
            LogUtils.d("allTokens: $allTokens")

            val splTokens = tokenList.map {
                SplToken(
                    chainName,
                    chainId,
                    it.address,
                    it.symbol,
                    it.decimals,
                    it.name,
                    it.logoURI
                )
            }
            DBService.splTokenDao.insertAll(splTokens)

            val newTokens = mutableListOf<TokenInfoJoinSplTokenRates>()
            // Each wallet token is checked against the whole bridge list. Address matching ignores
            // letter case. Native tokens are kept even when the bridge list does not name them.
            for (token in allTokens) {
                if (tokenList.firstOrNull {
                        it.address.equals(token.tokenInfo.address, ignoreCase = true)
                    } != null
                    || token.tokenInfo.isNative) {
                    newTokens.add(token)
                }
            }
            activity.tokens = newTokens

            val showTokens = mutableListOf<TokenInfoJoinSplTokenRates>()
            for (token in activity.tokens) {
                // An 18-decimal token must hold more than 10^9 base units to be shown. For
                // example, 1,000,000,000 is hidden and 1,000,000,001 is shown. Tokens with any
                // other decimals need only a positive amount.
                val show = if (token.tokenInfo.decimals == 18) {
                    token.tokenInfo.amount > (10.0.pow(9)).toLong().toBigInteger()
                } else {
                    token.tokenInfo.amount > BigInteger.ZERO
                }
                if (show) {
                    showTokens.add(token)
                }
            }
            activity.tokens = showTokens
            // The list is sorted after filtering, and the adapter receives this final sorted list.
            activity.tokens = activity.tokens.sortedWith(TokenComparators.tokenInfoComparator)
            activity.tokenAdapter = BridgeTokenAdapter()
            activity.tokenAdapter!!.setList(activity.tokens)
            activity.binding.recyclerView.setAdapter(activity.tokenAdapter)
            activity.tokenAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
                returnSelectedTokenAddress(activity, baseQuickAdapter, view, position)
            }

            // The powerBy view doubles as the empty-state message and is hidden again when there
            // are tokens.
            if (activity.tokens.isEmpty()) {
                activity.binding.powerByBinding.root.visibility = View.VISIBLE
                activity.binding.powerByBinding.setMessage(activity.getString(R.string.pn_search_no_record))
            } else {
                activity.binding.powerByBinding.root.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Unlike the rates loader, every exception here, cancellation included, ends in the
            // "no record" message. The adapter is left as it was.
            e.printStackTrace()
            activity.binding.powerByBinding.root.visibility = View.VISIBLE
            activity.binding.powerByBinding.setMessage(activity.getString(R.string.pn_search_no_record))
        } finally {
            LoadingDialog.hide()
        }
    }
}
