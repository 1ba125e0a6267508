/*
 * Loads the tokens the bridge supports on the activity's chain, gives each one the wallet's held
 * amount and a stored rate, sorts them and installs a clickable adapter on the activity's list.
 * The wallet's token amounts come from the token-info DAO. When no displayed tokens exist yet, the
 * chain token list and the wallet tokens are refreshed first. The bridge list is then fetched over
 * the network and written to the SPL token table. The results go into activity.bridgeTokens and
 * activity.bridgeTokenAdapter, which the activity and this loader share.
 */
package com.zendetor.gui.ui.bridge.token_choice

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
import com.zendetor.base.utils.ChainUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.BridgeTokenAdapter2
import com.zendetor.gui.WalletTokenLoader
import com.zendetor.gui.TokenComparators
import com.zendetor.gui.TokenListFetcher
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.view.LoadingDialog
import java.math.BigInteger
import kotlin.coroutines.cancellation.CancellationException

class BridgeTokenRatesLoader(private val activity: PNBridgeTokenChoiceActivity) {
    companion object {
        /**
         * Casts the tapped item to BridgeSupportedToken, which throws if the adapter holds another
         * item type. It returns that token's address under "SEARCH_ITEM_RESULT" with RESULT_OK,
         * then closes the activity.
         */
        fun returnSelectedTokenAddressFromRates(
            activity: PNBridgeTokenChoiceActivity,
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            val supportedToken = baseQuickAdapter.getItem(i) as BridgeSupportedToken
            val intent = Intent()
            intent.putExtra("SEARCH_ITEM_RESULT", supportedToken.address)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    suspend fun load() {
        try {
            val chainInfo = ChainUtils.getChainInfo(activity.chainId)
            val dao = DBService.tokenInfoDao
            val walletAddress = ParticleWallet.getWalletAddress()
            val chainName = chainInfo.name.lowercase()
            val chainId = chainInfo.id
            // A count of zero or less triggers a refresh. Refresh failures are only printed, so
            // loading carries on with whatever rows the table already has.
            val count = dao.getAllDisplayedCount(walletAddress, chainName, chainId)
            if (count <= 0) {
                try {
                    TokenListFetcher.fetchTokenList(chainInfo)
                    WalletTokenLoader.loadChainTokens(chainInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The sources filter follows the user's hide-suspicious setting, so hidden tokens give
            // no amount below and read as zero.
            val sources = if (ParticleWalletSetting.isHideSuspiciousToken) {
                SplTokenSource.hiddenSuspicious()
            } else {
                SplTokenSource.all()
            }
            val allTokens =
                dao.getAllTokenChoiceList(walletAddress, chainName, chainId, sources)
            // Builds an address-to-amount map. If two rows share an address, the later row wins.
            val tokenContractAmounts = allTokens.associate {
                it.tokenInfo.address to it.tokenInfo.amount
            }
            val list = ParticleNetwork.evm.particleBridgeGetTokens(activity.chainId)
            val splTokens = list.map {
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
            // Stores the fetched bridge tokens' metadata for this chain before amounts and rates
            // are applied.
            DBService.splTokenDao.insertAll(splTokens)
            activity.bridgeTokens = list
            // 3. 设置amount
            activity.bridgeTokens.forEach { token ->
                val key = if (token.address.isEvmNativeAddress()) "native" else token.address
                // A native EVM address is looked up under the literal key "native". The lookup is
                // case-sensitive, so an address that differs only in letter case from the table
                // row misses and gets zero.
                token.amount = tokenContractAmounts[key] ?: BigInteger.ZERO
            }

            // 4. 获取相关汇率
            val ratesDao = DBService.ratesDao

            // Rebuilds each token with its stored rate, or 0.0 when none exists. The rate is
            // looked up by the token's own address, not by the "native" key used for amounts.
            activity.bridgeTokens = activity.bridgeTokens.map { token ->
                val rate = ratesDao.getRate(chainName, chainId, token.address)
                BridgeSupportedToken(
                    token.address,
                    token.decimals,
                    token.name,
                    token.symbol,
                    token.logoURI,
                    token.chainId,
                    token.amount,
                    rate ?: 0.0
                )
            }

            // 5. 设置UI
            activity.bridgeTokens =
                activity.bridgeTokens.sortedWith(TokenComparators.bridgeTokenComparator)
            activity.bridgeTokenAdapter = BridgeTokenAdapter2()
            // The list is set before the adapter is attached to the RecyclerView.
            activity.bridgeTokenAdapter!!.setList(activity.bridgeTokens)
            activity.bridgeTokenAdapter!!.setEmptyView(R.layout.pn_view_no_record_center)
            activity.binding.recyclerView.setAdapter(activity.bridgeTokenAdapter)
            activity.bridgeTokenAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
                returnSelectedTokenAddressFromRates(activity, baseQuickAdapter, view, position)
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop instead of replacing the list with
            // an empty adapter.
            if (e is CancellationException) throw e
            // Errors are logged and an empty list is shown. The dialog is hidden in every case.
            e.printStackTrace()
            // The fresh adapter gets no list, so only the empty view shows.
            activity.bridgeTokenAdapter = BridgeTokenAdapter2()
            activity.bridgeTokenAdapter!!.setEmptyView(R.layout.pn_view_no_record_center)
            activity.binding.recyclerView.setAdapter(activity.bridgeTokenAdapter)
        } finally {
            LoadingDialog.hide()
        }
    }
}
