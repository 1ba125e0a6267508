/*
 * Computes the fiat value of a fixed native-token amount and publishes it as text on the view
 * model's feeFiatText. It loads the native token row for the current wallet and chain from the
 * database, then multiplies its rate by Constants.solFreeAmount shifted down by solDecimals.
 */
package com.zendetor.gui

import unnamed.normalizeScale

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

internal class WalletBalanceLoadTask(private val viewModel: RecentAddressViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val address = ParticleWallet.getWalletAddress()
        val tokenInfoJoin = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            account = address,
            chainName = ParticleNetwork.getChainName(),
            chainId = ParticleNetwork.getChainId(),
            tokenAddress = Constants.NATIVE
        )
        val uiBalanceBuilder = StringBuilder()
        uiBalanceBuilder.append("≈" + ParticleNetwork.getFiatCoin().symbol)
        // For example, rate 150, amount 5000 and 9 decimals give 150 × 5000 / 10^9 = 0.00075
        // before formatting; a missing rate yields 0.
        uiBalanceBuilder.append(
            AmountFormatter.amountFormat.format(
                BigDecimal.valueOf(
                    tokenInfoJoin.rate ?: 0.0
                )
                    .multiply(
                        BigInteger.valueOf(Constants.solFreeAmount.toLong())
                            .toBigDecimal()
                    )
                    .divide(
                        BigDecimal.valueOf(
                            10.0.pow(Constants.solDecimals)
                        )
                    )
                    .normalizeScale(Constants.solDecimals)
            )
        )
        uiBalanceBuilder.append(" ")
        viewModel.feeFiatText.value = uiBalanceBuilder.toString()
    }
}
