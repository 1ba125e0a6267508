/*
 * Fills the bridge token-choice screen for the activity's chain. When the wallet has no displayed
 * tokens on that chain, load first fills the local token tables. It then reads the wallet's stored
 * balances, fetches the bridge-supported tokens from the network and caches them. Each token is
 * given its balance and stored rate, and the sorted list is handed to a new list adapter. Any
 * failure is only printed, and the loading dialog is hidden in every case. Tapping a row returns
 * that token's address to the caller and closes the screen.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.ChainUtils
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import com.zendetor.gui.view.LoadingDialog
import java.math.BigInteger
import java.util.Locale

class LoadBridgeTokens(private val activity: PNBridgeTokenChoiceActivity) {

    suspend fun load() {
        try {
            val chainInfo = ChainUtils.getChainInfo(activity.chainId)
            val tokenList = DBService.getTokenInfoDao().getAllDisplayedCount(
                ParticleWallet.getWalletAddress(),
                chainInfo.name.lowercase(Locale.ROOT),
                chainInfo.id
            )
            // Nothing displayed for this chain yet: fill the token tables first
            if (tokenList <= 0) {
                try {
                    // The nested tries mean a failure in the check skips the chain loader. A
                    // failure in either step does not stop the load: bridge tokens are still
                    // shown, just with zero balances.
                    TokenListChecker.checkTokenList(chainInfo)
                    try {
                        ChainTokenLoader.loadChainTokens(chainInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The source filter passed to the choice-list query follows the hide-suspicious
            // setting.
            val dropArr = if (ParticleWalletSetting.isHideSuspiciousToken) {
                SplTokenSource.hiddenSuspicious()
            } else {
                SplTokenSource.all()
            }
            val tokens = DBService.getTokenInfoDao().getAllTokenChoiceList(
                ParticleWallet.getWalletAddress(),
                chainInfo.name.lowercase(Locale.ROOT),
                chainInfo.id,
                dropArr
            )
            // Maps token address to balance; if two rows share an address, the later row's amount
            // wins.
            val tokenMap = mutableMapOf<String, BigInteger>()
            for (t in tokens) {
                tokenMap[t.tokenInfo.address] = t.tokenInfo.amount
            }
            val result = ParticleNetwork.evm.particleBridgeGetTokens(activity.chainId)
            val arr = result.map {
                SplToken(
                    chainInfo.name.lowercase(Locale.ROOT),
                    chainInfo.id,
                    it.address,
                    it.symbol,
                    it.decimals,
                    it.name,
                    it.logoURI
                )
            }.toMutableList()
            // Stores every bridge token's metadata in the SPL token table for this chain.
            DBService.getSplTokenDao().insertAll(arr)
            activity.tokens = result
            activity.tokens.forEach {
                var address = it.address
                // Local balances key the chain's native coin as "native", so an EVM native address
                // must be rewritten before the lookup, or the native coin would show a zero
                // balance.
                if (address.isEvmNativeAddress()) {
                    address = "native"
                }
                // A bridge token the wallet holds no stored balance for gets zero.
                it.amount = tokenMap[address] ?: BigInteger.ZERO
            }
            // Rebuilds each token with its stored rate, using one DAO query per token and 0.0 when
            // no rate row exists.
            activity.tokens = activity.tokens.map {
                val price = DBService.getRatesDao().getRate(
                    chainInfo.name.lowercase(
                        Locale.ROOT
                    ), chainInfo.id, it.address
                )
                BridgeSupportedToken(
                    it.address,
                    it.decimals,
                    it.name,
                    it.symbol,
                    it.logoURI,
                    it.chainId,
                    it.amount,
                    price ?: 0.0
                )
            }.toMutableList()

            // The sort runs before the list reaches the adapter, so rows appear in comparator
            // order.
            activity.tokens = activity.tokens.sortedWith(bridgeTokenComparator)
            activity.tokenAdapter = BridgeTokenAdapter2()
            activity.tokenAdapter?.setList(activity.tokens)
            // Shown when the bridge returns no tokens or an earlier step left the list empty.
            activity.tokenAdapter?.setEmptyView(R.layout.pn_view_no_record_center)
            activity.binding.listView.adapter = activity.tokenAdapter
            activity.tokenAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClick(activity, adapter, view, position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            LoadingDialog.hide()
        }
    }

    companion object {
        fun onItemClick(
            activity: PNBridgeTokenChoiceActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            // The cast relies on load having filled the adapter with BridgeSupportedToken items.
            val item = adapter.getItem(i) as BridgeSupportedToken
            val data = Intent()
            // The calling screen reads the chosen token address from this extra.
            data.putExtra("SEARCH_ITEM_RESULT", item.address)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }
}
