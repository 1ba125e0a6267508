/*
 * Applies freshly loaded send data to the EVM send fragment. It restarts the fee countdown in the
 * fee view model, stores the rate, gas result and gas limit on the fragment, and then refreshes
 * the fee display.
 */
package com.zendetor.gui

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import kotlinx.coroutines.launch

class GasResultObserver(private val fragment: WalletEvmSendFragment) : (SendInitData) -> Unit {
    override fun invoke(initData: SendInitData) {
        fragment.feeViewModel.value.run {
            // Cancelling the old job first keeps only one countdown running when new data arrives.
            countdownJob?.cancel()
            countdownJob =
                viewModelScope.launch {
                    CountdownCoroutine2(this@run).run()
                }
        }
        fragment.fiatPrice = initData.rate
        fragment.gasResult = initData.evmGasResult
        fragment.customGasLimit = initData.gasLimit

        if (fragment.gasFeeMode == GasFeeMode.none) {
            // The wait time is divided by 1000. For example, a wt of 120 takes the minute form
            // with 120 / 60, while 45 shows the seconds form.
            val wt = initData.evmGasResult!!.medium.maxWaitTime / 1000
            val s = if (wt >= 60) ">${wt / 60}min" else "<${wt}s"
            fragment.binding.run {
                m.setTextColor(Color.parseColor("#53A351"))
                m.text = s
            }
        }

        if (fragment.gasFeeMode != GasFeeMode.customize) {
            fragment.startLoadingAnimation()
        }

        fragment.updateFeeDisplay()
    }
}
