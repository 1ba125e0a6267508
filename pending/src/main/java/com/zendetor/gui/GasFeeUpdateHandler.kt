/*
 * Applies a fresh gas estimate to the NFT send screen. It restarts the view model's countdown job
 * and copies the rate, gas result and gas limit into the fragment. When no gas mode is chosen, it
 * shows an estimated wait time. It then redraws the fee display.
 */
package com.zendetor.gui

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import kotlinx.coroutines.launch

/**
 * Gas费数据更新回调处理器
 */
class GasFeeUpdateHandler(
    private val fragment: EvmWalletNftDetailSendFragment
) : (SendInitData) -> Unit {
    override fun invoke(initData: SendInitData) {
        val viewModel = fragment.sendViewModel.value as SendGasViewModel

        // 取消旧任务并重新启动
        viewModel.countdownJob?.cancel()
        // Cancelling the previous job first means this handler never leaves two countdowns
        // running.
        viewModel.countdownJob = viewModel.viewModelScope.launch(block = CountdownCoroutine2(viewModel))

        fragment.exchangeRate = initData.rate
        fragment.evmGasResult = initData.evmGasResult
        fragment.gasLimit = initData.gasLimit

        // 更新 UI 显示预估时间
        if (fragment.gasFeeMode == GasFeeMode.none) {
            // This converts milliseconds to whole seconds. For example, 90000 becomes 90 and shows
            // ">1min" because the minutes are truncated, while 45000 shows "<45s".
            val maxWaitTimeInSeconds = fragment.evmGasResult.medium.maxWaitTime / 1000
            val displayedTime = when {
                maxWaitTimeInSeconds >= 60 -> {
                    ">${maxWaitTimeInSeconds / 60}min"
                }

                else -> {
                    "<${maxWaitTimeInSeconds}s"
                }
            }
            fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
            fragment.binding.tvWaitTime.text = displayedTime
        }

        if (fragment.gasFeeMode != GasFeeMode.customize) {
            fragment.startLoadingAnimation()
        }

        EvmWalletNftDetailSendFragment.updateGasFeeDisplay(fragment)
    }
}
