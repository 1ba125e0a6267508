/*
 * Holds the gas and fee state for an EVM send screen. It has LiveData for gas parameters,
 * countdown ticks, fee and initial estimate data, plus Job handles for gas polling, the countdown
 * and estimation. Callers such as RefreshCountdownHandler cancel these jobs. The suspend helpers
 * look up the native coin rate and ask GasEstimator for gas limits. For token transfers, they
 * first encode the contract call through ParticleNetwork.evm.
 */
package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.viewmodel.EvmGasParams
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow
import kotlinx.coroutines.Job

class SendGasViewModel : BaseViewModel() {
    val gasLiveData = MutableLiveData<EvmGasParams?>()
    val countdownLiveData = MutableLiveData<Int?>()
    val feeLiveData = MutableLiveData<BigDecimal?>()
    val gasEstimateLiveData = MutableLiveData<SendInitData>()

    var nativeRate = 0.0
    var gasLimit = 0

    var gasParams: EvmGasParams? = null
    var gasResult: EvmGasResult? = null

    var gasJob: Job? = null
    var countdownJob: Job? = null
    var estimateJob: Job? = null
    /**
     * The starting value of 10 equals intervalMillis / tickMillis, which is ten one-second ticks
     * per refresh interval.
     */
    var countdown = 10

    val intervalMillis = 10 * 1000L
    val tickMillis = 1 * 1000L
    var precision = 10
    val countdownInterval get() = tickMillis

    /**
     * Uses the rate cached in the database for the current chain; PriceFetcher is asked only when
     * that lookup returns null.
     */
    suspend fun getNativeRate(): Double {
        return DBService.getRatesDao().getRate(
            ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), Constants.NATIVE
        ) ?: PriceFetcher.getCoinPrice(Constants.NATIVE)
    }

    suspend fun estimateGasLimit(address: String): Int {
        return GasEstimator.estimateGas(address)
    }

    suspend fun estimateErc20TransferGas(
        tokenAddress: String, recipient: String, amount: String
    ): Int {
        val decimals = TokenDecimalsFetcher.fetchDecimals(tokenAddress)

        // Converts a whole-token amount into base units; toBigInteger drops any fraction. Example:
        // "1.5" with 6 decimals gives 1500000. Non-numeric input throws NumberFormatException.
        var amountBigInteger =
            BigDecimal(amount.trim())
                .multiply(BigDecimal.valueOf(10.0.pow(decimals)))
                .toBigInteger()
                .toString()

        val transferData =
            ParticleNetwork.evm.erc20Transfer(
                tokenAddress, recipient, BigInteger(amountBigInteger)
            )
        // Estimates a call from the wallet to the token contract with value "0x0", carrying the
        // encoded transfer data.
        return GasEstimator.estimateGasForTransaction(
            ParticleWallet.getWalletAddress(), tokenAddress, "0x0", transferData
        )
    }

    /**
     * An ERC-1155 transfer moves a quantity of 1 with empty data "0x"; an ERC-721 transfer takes
     * no quantity.
     */
    suspend fun estimateNftTransferGas(
        isErc1155: Boolean, tokenAddress: String, recipient: String, tokenId: String
    ) = GasEstimator.estimateGasForTransaction(
        ParticleWallet.getWalletAddress(), tokenAddress, "0x0",
        if (isErc1155) {
            ParticleNetwork.evm.erc1155SafeTransferFrom(
                tokenAddress,
                ParticleWallet.getWalletAddress(),
                recipient,
                tokenId,
                BigInteger.valueOf(1),
                "0x"
            )
        } else {
            ParticleNetwork.evm.erc721SafeTransferFrom(
                tokenAddress,
                ParticleWallet.getWalletAddress(),
                recipient,
                tokenId
            )
        }
    )
}
