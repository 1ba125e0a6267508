/*
 * Confirmation sheet for deleting a key-based wallet. Close and cancel only dismiss it, while
 * confirm calls disconnectWallet on the fragment held by listener. If no listener is set, confirm
 * does nothing.
 */
package com.zendetor.gui

import androidx.fragment.app.activityViewModels

class DeletePrivateKeyConfirmFragment : BaseBindingBottomSheetFragment<DualButtonBinding>(R.layout.pn_fragment_delete_private_key_confirm) {
    
    private val viewModel: WalletStateViewModel by activityViewModels()
    
    /**
     * Set by the opening sheet right after show.
     */
    var listener: ProviderHolder? = null

    override fun initView() {}

    override fun setListeners() {
        binding.closeIcon.setOnClickListener { closeDialog() }
        binding.rightButton.setOnClickListener { confirmDelete() }
        binding.leftButton.setOnClickListener { cancelDialog() }
    }
    
    private fun closeDialog() {
        dismissAllowingStateLoss()
    }
    
    private fun confirmDelete() {
        (listener?.provider)?.disconnectWallet()
    }
    
    private fun cancelDialog() {
        dismissAllowingStateLoss()
    }
}
