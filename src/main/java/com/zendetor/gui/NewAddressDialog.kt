/*
 * Shows a given address in a dialog where the user can copy it, enter a name, and then confirm or
 * cancel. The address comes from the fragment arguments and is stored in initView, and the click
 * listeners read that stored value.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils

class NewAddressDialog : BaseBindingDialogFragment<AddressInputBindingBase>(R.layout.pn_dialog_new_address) {
    lateinit var address: String

    var confirmListener: AddressSaveCallback? = null

    override fun initView() {
        // A missing "address" argument throws a NullPointerException here, so callers must always
        // supply it.
        address = arguments?.getString("address")!!
        assert(!TextUtils.isEmpty(address))
        binding.tvAddress.text = address
    }

    override fun onStart() {
        super.onStart()
        // Resize mode shrinks the window when the keyboard opens, so the content stays visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun setListeners() {
        binding.tvAddress.setOnClickListener {
            ClipboardUtils.copyText(address)
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }

        binding.cardView.setOnClickListener {
            // The dialog is dismissed and the confirm callback runs before the save coroutine
            // starts with this dialog and the entered name. The save runs in the host activity's
            // scope, which the dismissal does not cancel.
            dismissAllowingStateLoss()
            confirmListener?.hideLoading()
            // The name is read before the save coroutine starts
            val name = binding.etName.text?.toString() ?: ""
            requireActivity().lifecycleScope.launch { saveAddressCoroutine(this@NewAddressDialog, name) }
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        var dialogCount = 0
    }
}
