/*
 * Enables or disables the NFT send button depending on whether the wallet's native token balance
 * covers the estimated maximum fee, and shows a top-up hint when it does not.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.Constants

class SendButtonStateUpdater(
    private val minAmount: FeeEstimate,
    private val fragment: EvmWalletNftDetailSendFragment
) {
    suspend fun update() {
        val joinNative = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.walletAddress,
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            Constants.NATIVE
        )

        val binding = fragment.binding
        // The stored amount is converted with the native currency's decimals before the strict
        // comparison, so a balance equal to maxFee enables sending. For example, a converted
        // balance of 0.5 against a maxFee of 0.6 shows the "add at least" text with 0.6 and the
        // symbol, and disables the button.
        if (joinNative.tokenInfo.amount.toScaledDecimal(
                ParticleNetwork.getChainInfo().nativeCurrency.decimals
            ) < minAmount.maxFee.toBigDecimal()
        ) {
            binding.tvBalanceLabel.text = "${fragment.getString(R.string.pn_add_at_least)} ${
                AmountFormatter.formatDoubleSafely(minAmount.maxFee, "", "", 9)
            } " + "${ParticleNetwork.getChainInfo().nativeCurrency.symbol}"
            binding.mcvSend.statusDisable()
        } else {
            binding.tvBalanceLabel.text = ""
            binding.mcvSend.statusEnable()
        }
    }
}
