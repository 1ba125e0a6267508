/*
 * A bottom sheet fragment whose dialog is a GasSettingDialog, built from the host activity, two
 * view models scoped to this fragment, and the fragment itself. When dismissed, it passes the
 * event on to an optional listener.
 */
package com.zendetor.gui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SitesBottomSheetDialog : BottomSheetDialogFragment() {

    private val walletViewModel: EvmGasViewModel by activityViewModels()
    private val tokenViewModel: GasFeeViewModel by activityViewModels()

    var dismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        /**
         * One counter is shared by all instances. Nothing in this class changes it.
         */
        var instanceCount = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return GasSettingDialog(
            requireActivity(),
            walletViewModel,
            tokenViewModel,
            this
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The fragment's own dismissal runs first, then the listener is told.
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}
