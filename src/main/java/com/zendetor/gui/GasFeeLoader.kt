package com.zendetor.gui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import com.blankj.utilcode.util.LogUtils

/**
 * Gas 费用数据加载器
 * 封装 Gas 费用倒计时刷新的业务逻辑
 */
class GasFeeLoader(
    private val viewModel: SendGasViewModel,
    private val tokenAddress: String,
    private val recipient: String,
    private val amount: String
) {

    suspend fun load() {
        // Coroutine cancellation ends polling silently; any other exception is printed and the
        // next round is attempted.
        try {
            // This loop polls until cancelled, waiting intervalMillis between rounds.
            for (i in 0 until Int.MAX_VALUE) {
                try {
                    LogUtils.d("getSendTokenInitData")
                    viewModel.nativeRate = viewModel.getNativeRate()
                    // The value stored in gasLimit is published below.
                    viewModel.gasLimit = viewModel.estimateErc20TransferGas(tokenAddress, recipient, amount)
                    viewModel.gasResult = GasEstimator.fetchSuggestedGasPrice()

                    // A null gasResult throws here and skips this round through the inner catch.
                    viewModel.gasEstimateLiveData.value = SendInitData(
                        rate = viewModel.nativeRate,
                        gasLimit = viewModel.gasLimit,
                        evmGasResult = viewModel.gasResult!!
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                delay(viewModel.intervalMillis)
            }
        } catch (e: CancellationException) {
            // Cancelled
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
