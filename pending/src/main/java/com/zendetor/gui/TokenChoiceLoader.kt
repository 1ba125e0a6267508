/*
 * Builds the bridge token picker list and returns the picked token's address to the caller.
 * loadTokenChoices fills the wallet's token cache for the current chain if it is empty, then reads
 * cached balances into a map. It fetches the bridge-supported tokens, stores them, sets each one's
 * amount and cached rate, sorts them, and binds them to an adapter whose click handler is
 * onItemClick. The loading dialog is hidden whether loading succeeds or fails.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.api.getEvm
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

internal fun PNBridgeTokenChoiceActivity.onItemClick(
    sender: BaseQuickAdapter<*, *>,
    view: View,
    pos: Int
) {
    // The cast holds because loadTokenChoices only puts BridgeSupportedToken items into the
    // adapter.
    val tokenInfo = sender.getItem(pos) as BridgeSupportedToken
    // return the chosen token address
    val resultTokenAddress = tokenInfo.address
    val intent = Intent()
    // The caller reads the token address under this key once it gets RESULT_OK.
    intent.putExtra("SEARCH_ITEM_RESULT", resultTokenAddress)
    setResult(Activity.RESULT_OK, intent)
    finish()
}

internal suspend fun PNBridgeTokenChoiceActivity.loadTokenChoices() {
    try {
        val chainInfo = ChainUtils.getChainInfo(currentChainId)

        val tokenInfoDao = DBService.tokenInfoDao
        val address = ParticleWallet.getWalletAddress()
        val chainName = chainInfo.name.lowercase()
        val chainId = chainInfo.id
        // check wallet cached
        val count =
            tokenInfoDao.getAllDisplayedCount(address, chainName, chainId)
        // The fetch runs only when nothing is cached for this address, chain name and chain id. A
        // failure there is only logged, so loading goes on with whatever the cache holds.
        if (count <= 0) {
            try {
                TokenListFetcher.instance.fetchTokenList(chainInfo)
                WalletTokenLoader.INSTANCE.loadChainTokens(chainInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // token choice
        var suspicious = if (ParticleWalletSetting.isHideSuspiciousToken) {
            // With hiding on, the token choice query uses the filtered source set, so suspicious
            // tokens get no balance in the map below.
            SplTokenSource.hiddenSuspicious()
        } else {
            SplTokenSource.all()
        }
        val tokenChoiceList =
            tokenInfoDao.getAllTokenChoiceList(address, chainName, chainId, suspicious)
        // token info map to set amount
        val tokenInfoMap = HashMap<String, BigInteger>(tokenChoiceList.size.coerceAtLeast(16))
        tokenChoiceList.forEach { TokenChoice ->
            tokenInfoMap[TokenChoice.tokenInfo.address] = TokenChoice.tokenInfo.amount
        }

        // fetch bridge token

        val particleEVM = ParticleNetwork.getEvm()
        // make the function call and wait for the result
        val fetchedTokens = particleEVM.particleBridgeGetTokens(currentChainId)

        val tokens = fetchedTokens.map { token ->
            SplToken(
                address = token.address,
                chainId = chainInfo.id,
                chainName = chainInfo.name.lowercase(),
                decimals = token.decimals,
                logoURI = token.logoURI,
                name = token.name,
                symbol = token.symbol
            )
        }
        DBService.splTokenDao.insertAll(tokens)
        bridgeTokens = fetchedTokens

        // final tokenChoice list
        for (item in bridgeTokens) {
            // The EVM native address is looked up under "native", the key the cached native entry
            // uses. A token with no cached balance gets BigInteger.ZERO.
            val tokenAddress =
                if (item.address.isEvmNativeAddress()) {
                    "native"
                } else {
                    item.address
                }
            item.amount = tokenInfoMap[tokenAddress] ?: BigInteger.ZERO
        }

        // attach the cached rate of each token
        bridgeTokens = bridgeTokens.map {
            // A missing rate gives a price of 0.0.
            val rate = DBService.ratesDao.getRate(chainName, chainId, it.address)
            // A new object is built so that the price is set; the amount assigned above is carried
            // over.
            BridgeSupportedToken(
                address = it.address,
                decimals = it.decimals,
                name = it.name,
                symbol = it.symbol,
                logoURI = it.logoURI,
                chainId = it.chainId,
                amount = it.amount,
                price = rate ?: 0.0
            )
        }
        // Sorting happens after amount and price are set, so the comparator can use them.
        bridgeTokens = bridgeTokens.sortedWith(TokenSortComparator.INSTANCE)


        // set choice list
        tokenAdapter = TokenChoiceAdapter()
        tokenAdapter!!.setList(bridgeTokens)
        // The empty view shows when the bridge returned no tokens.
        tokenAdapter!!.setEmptyView(R.layout.pn_view_no_record_center)
        binding.recyclerView.run {
            adapter = tokenAdapter
        }

        tokenAdapter?.setOnItemClickListener { sender, v, pos ->
            onItemClick(sender, v, pos)
        }

    } catch (e: Exception) {
        // Any failure, including the bridge fetch, leaves the list empty and shows the empty view.
        e.printStackTrace()
        tokenAdapter = TokenChoiceAdapter()
        tokenAdapter!!.setEmptyView(R.layout.pn_view_no_record_center)
        binding.recyclerView.adapter = tokenAdapter
    } finally {
        // hide loading
        LoadingDialog.hide()
    }
}
