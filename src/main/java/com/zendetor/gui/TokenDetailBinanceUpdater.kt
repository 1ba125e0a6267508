/*
 * Shows or hides the receive screen's Binance block. The decision comes from the local token
 * table's support flag for the current chain, with opBNB always treated as unsupported and Solana
 * always shown. When the block is shown, the code loads the token icon in the fragment's lifecycle
 * scope. It also allows switching tokens only for the native token outside the token-detail entry
 * point, and turns the binance domain in the tip text into an underlined, clickable link.
 */
package com.zendetor.gui

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

suspend fun WalletReceiveFragment.update(){
    val isSupport = DBService.splTokenDao.isSupportedBinance(ParticleNetwork.chainName, ParticleNetwork.chainId)

    // On opBNB the table result is overridden to false.
    val updateIsSupport = if (ParticleNetwork.chainInfo.id == ChainInfo.opBNB.id) {
        false
    } else {
        isSupport
    }

    with(binding) {
        // The Binance block: the layout group that holds the token change, the deposit button and the tip.
        val binanceContainer = mcvBinance.parent as android.view.View
        // Solana shows the block even when the table says it is unsupported.
        if (updateIsSupport || ParticleNetwork.chainInfo.id == ChainInfo.solana.id) {
            binanceContainer.isVisible = true

            // searchItem must be set by this point; !! throws otherwise.
            val tokenAddress = searchItem!!
            lifecycleScope.launch {
                TokenIconLoader.loadTokenIcon(tokenAddress, this@update)
            }

            // The arrow and click are enabled only when both conditions hold; for example, native
            // opened from token detail stays fixed.
            if (searchItem.equals(Constants.NATIVE) && dataSource != ReceiveEntryPoint.TOKEN_DETAIL) {
                llTokenChange.isClickable = true
                ivTokenArrow.isVisible = true
            } else {
                llTokenChange.isClickable = false
                ivTokenArrow.isVisible = false
            }

            // 绑定富文本点击事件
            val richText = tvNewBinance.text
            val spannableString = SpannableString(richText).also {
                val binance = "www.binance.com"
                val index = it.indexOf(binance)
                it.setSpan(UnderlineSpan(), index, index + binance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The underline and the click span cover the same range, so the visible link and
                // the tappable area match.
                it.setSpan(BinanceLinkSpan(this@update), index, index + binance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvNewBinance.text = spannableString
            // Without LinkMovementMethod, taps on the text would not reach the click span.
            tvNewBinance.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binanceContainer.isGone = true
        }
    }
}
