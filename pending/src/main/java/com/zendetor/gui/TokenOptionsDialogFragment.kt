/*
 * Bottom-sheet menu for one token: one row hides the token and closes the sheet, the other opens
 * the token's address in a block explorer for the current chain. Both actions go through the
 * caller-set tokenOptions listener, and the companion's expandBottomSheet opens the sheet fully
 * once it is shown.
 */
package com.zendetor.gui

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zendetor.base.ext.setSafeOnClickListener

class TokenOptionsDialogFragment : BaseBindingFragment<LinearPairBinding>(R.layout.pn_dialog_fragment_token_opt) {

    override fun initView() {
        super.initView()
        // Null when there are no arguments or no "tokenAddress" key, and the explorer row then
        // does nothing.
        tokenAddress = arguments?.getString("tokenAddress")
    }
    override fun setListeners() {
        binding.llHiddenToken.setSafeOnClickListener {
            // instanceCounter is shared by every instance through the companion and is passed
            // unchanged to both listener calls.
            tokenOptions?.hideToken(instanceCounter)
            dismiss()
        }
        binding.llTokenInfo.setSafeOnClickListener {
            tokenAddress?.let { address ->
                tokenOptions?.openInBlockExplorer(WalletUtils.getChainId(), address, instanceCounter)
            }
        }
    }

    override fun createDialog(dialog: BottomSheetDialog): Dialog {
        // Expansion waits for the show event, when the sheet view exists and has a height to copy
        // into peekHeight.
        dialog.setOnShowListener { dialog ->
            TokenOptionsDialogFragment.expandBottomSheet(dialog)
        }
        return dialog
    }

    var tokenOptions: ItemClickListener? = null
    var tokenAddress: String? = null

    companion object {
        @JvmField
        var instanceCounter = 0

        @JvmStatic
        fun expandBottomSheet(di: DialogInterface) {
            val dialog: BottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            bottomSheet!!.apply {
                val coordinator = parent as CoordinatorLayout // get the parent
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.peekHeight = height // set the peek height
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED// set the state
                coordinator.parent.requestLayout()// request to parent
                setBackgroundColor(0)//remove default background
            }
        }
    }
}
