/*
 * Handles the confirm tap of the swap dialog by showing the loading dialog and then choosing one
 * swap step. The choice depends on the chain type, AA mode and whether the swap was already
 * submitted. Non-EVM chains always run SwapSignAllCoroutine. On EVM chains a submitted swap signs
 * the order typed data. Otherwise the AA fee quotes or a plain swap transaction start in the
 * fragment's lifecycle scope.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class ConfirmClickAction(private val fragment: SwapConfirmDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        LoadingDialog.show(fragment.requireContext())
        if (!ParticleNetwork.isEvmChain()) {
            fragment.lifecycleScope.launch {
                SwapSignAllCoroutine(fragment).run()
            }

            // Returning here keeps non-EVM chains out of the EVM branches below.
            return
        }

        if (ParticleNetwork.isAAModeEnable()) {
            if (fragment.viewModel.value.swapSubmitted) {
                fragment.signOrderTypedData()
            } else {
                fragment.lifecycleScope.launch {
                    FetchAaFeeQuotesCoroutine(fragment).run()
                }
            }
        } else {
            if (fragment.viewModel.value.swapSubmitted) {
                fragment.signOrderTypedData()
            } else {
                fragment.lifecycleScope.launch {
                    SendSwapTransaction(fragment).run()
                }
            }
        }
    }
}
