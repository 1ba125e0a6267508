/*
 * Bottom sheet that renames the wallet held in the activity-scoped WalletStateViewModel: initView
 * fills the field and remembers originalName, and confirm writes a changed name back. In AA mode
 * aaName is read and written instead of name; close and cancel dismiss without saving.
 */
package com.zendetor.gui

import android.view.View
import androidx.fragment.app.activityViewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener

class ChangeWalletNameFragment : BaseBindingBottomSheetFragment<WalletNameEditBaseBinding>(R.layout.pn_fragment_change_wallet_name_edit) {

    var originalName: String? = null
    val viewModel: WalletStateViewModel by activityViewModels()

    override fun initView() {
        // If walletInfo is still null, the field stays empty and originalName stays null.
        viewModel.walletInfoLiveData.value?.let { wInfo ->
            val currentName = if (ParticleNetwork.isAAModeEnable()) wInfo.aaName else wInfo.name

            binding.etWalletName.setText(currentName)
            originalName = currentName

            binding.etWalletName.requestFocus()
            // Puts the cursor after the existing name so typing appends to it.
            binding.etWalletName.setSelection(binding.etWalletName.length())
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener(::onCloseClicked)
        binding.btnCancel.setSafeOnClickListener(::onCancelClicked)
        binding.mcvConfirm.setSafeOnClickListener(::onConfirmClicked)
        binding.etWalletName.addTextChangedListener(InputEmptyWatcher(this))
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        val newName = binding.etWalletName.text.toString().trim()
        val originName = originalName
        // The trimmed text is compared, so adding only spaces is not a change.
        if (newName != originName) {
            viewModel.walletInfoLiveData.value!!.apply {
                if (ParticleNetwork.isAAModeEnable()) {
                    aaName = newName
                } else {
                    name = newName
                }
                // Assigning the same mutated object to both values notifies observers of
                // walletInfo and of walletInfoSignal.
                viewModel.walletInfoLiveData.value = this

                viewModel.walletInfoSignal.value = this
            }
        }
        dismiss()
    }


}
