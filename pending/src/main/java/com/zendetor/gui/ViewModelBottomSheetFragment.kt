/*
 * Shows a bottom sheet whose dialog is a GasSettingDialog built from two view models taken from
 * the host activity's store, so the sheet works on the same instances as the activity and its
 * other fragments. Callers may set dismissListener; it is told of a dismissal only after the base
 * class has handled it.
 */
package com.zendetor.gui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ViewModelBottomSheetFragment : BottomSheetDialogFragment() {
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Resolved lazily, so value must not be read before the fragment is attached, since
     * requireActivity throws when there is no activity.
     */
    val primaryViewModel: Lazy<GasFeeViewModel> = createViewModelLazy(
        GasFeeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    val secondaryViewModel: Lazy<GasSettingViewModel> = createViewModelLazy(
        GasSettingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dia = GasSettingDialog(
            requireActivity(),
            primaryViewModel.value,
            secondaryViewModel.value,
            this
        )
        return dia
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
    companion object {
        var instanceCount = 0
    }
}
