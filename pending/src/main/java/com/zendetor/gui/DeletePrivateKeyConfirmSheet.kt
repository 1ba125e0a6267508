/*
 * A confirmation sheet with close, cancel and confirm buttons wired in setListeners. Close and
 * cancel dismiss it, allowing state loss, while confirm passes the provider held in state to
 * disconnectWallet.
 */
package com.zendetor.gui

import android.view.View
import androidx.fragment.app.viewModels

class DeletePrivateKeyConfirmSheet : BaseBindingFragment<DualButtonBinding>(R.layout.pn_fragment_delete_private_key_confirm) {

    companion object {
        var counter = 0
    }

    private val viewModel: WalletStateViewModel by viewModels()

    var state: ProviderHolder? = null

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * While state is still null, a confirm tap does nothing.
     */
    private fun onConfirmClick(view: View) {
        state?.let {
            disconnectWallet(it.provider)
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun setListeners() {
        binding.closeIcon.setOnClickListener(this::onCloseClick)
        binding.cancelButton.setOnClickListener(this::onCancelClick)
        binding.confirmButton.setOnClickListener(this::onConfirmClick)
    }
}
