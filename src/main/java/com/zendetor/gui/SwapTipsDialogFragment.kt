/*
 * Bottom sheet that shows a title and body taken from its arguments, using empty text when either
 * is absent, and dismisses itself from either of its two close controls.
 */
package com.zendetor.gui

import androidx.fragment.app.activityViewModels
import com.zendetor.base.ext.setSafeOnClickListener

class SwapTipsDialogFragment : BaseBindingBottomSheetFragment<DialogBindingBase2>(R.layout.pn_fragment_swap_tips_dialog) {
    
    companion object {
        var sequence = 0
    }

    /**
     * Scoped to the host activity, so this sheet gets the same instance as other fragments of that
     * activity.
     */
    private val walletStateViewModel by activityViewModels<WalletStateViewModel>()

    override fun initView() {
        super.initView()
        binding.tvTitle.text = arguments?.getString("KEY_TITLE") ?: ""
        binding.tvContent.text = arguments?.getString("KEY_CONTENT") ?: ""
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener(BottomSheetDismissClick(this))

        binding.btClose.setSafeOnClickListener(DismissSheetClickListener2(this))
    }
}
