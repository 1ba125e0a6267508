/*
 * Lets the user pick one of four rate strings in a bottom sheet: "0.5", "1", "1.5" or "3".
 * initView preselects a radio button from the "KEY" argument. The continue button dismisses the
 * sheet, maps the checked button back to its string and passes that string to onRateSelected.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener

class SwapChoiceDialog : BaseBindingBottomSheetFragment<ChooseOptionBindingBase>(R.layout.pn_fragment_swap_choice_dialog) {
    var onRateSelected: ((String) -> Unit)? = null
    private val viewModel: WalletStateViewModel by activityViewModels()

    override fun initView() {
        // A missing argument becomes an empty string, which falls to the chain default, e.g. on an
        // EVM chain select is "1" and rb2 is checked.
        val key = arguments?.getString("KEY") ?: ""
        val select =  key.let {
            if (TextUtils.isEmpty(key)) {
                // 根据不同的链，选择初始值
                if (ParticleNetwork.isEvmChain()) "1" else "0.5"
            } else {
                key
            }
        }
        // A value outside the four cases, such as "2", leaves no button checked by this code.
        when (select) {
            "0.5" -> binding.rb1.isChecked = true
            "1" -> binding.rb2.isChecked = true
            "1.5" -> binding.rb3.isChecked = true
            "3" -> binding.rb4.isChecked = true
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btContinue.setSafeOnClickListener {
            dismissAllowingStateLoss()
            // If no button is checked, no branch matches and onRateSelected is never called.
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rb1 -> onRateSelected?.invoke("0.5")
                R.id.rb2 -> onRateSelected?.invoke("1")
                R.id.rb3 -> onRateSelected?.invoke("1.5")
                R.id.rb4 -> onRateSelected?.invoke("3")
            }
        }
    }

    companion object {
        var dialogCount = 0
    }
}
