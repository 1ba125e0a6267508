/*
 * Fragment for picking a swap speed from 0.5, 1, 1.5 and 3. initView pre-checks the option that
 * matches the "KEY" argument. setListeners hands this fragment to separate listener classes for
 * the close and continue buttons. onChoiceSelected is a public slot that receives the chosen speed
 * as a string.
 */
package com.zendetor.gui

import android.text.TextUtils

import androidx.fragment.app.createViewModelLazy

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener

class SwapChoiceDialogFragment : BaseBindingFragment<ChooseOptionBindingBase>(R.layout.pn_fragment_swap_choice_dialog) {

    var onChoiceSelected: ((speed: String) -> Unit)? = null

    init {
        // The getter objects give the view-model machinery this fragment's store, creation extras
        // and factory for SwapChoiceViewModel.
        createViewModelLazy(
            SwapChoiceViewModel::class,
            SwapChoiceViewModelStoreGetter(this),
            SwapChoiceCreationExtrasGetter(this),
            SwapChoiceViewModelFactoryGetter(this)
        )
    }

    override fun initView() {
        super.initView()
        val speed = arguments?.getString("KEY") ?: ""
        // Without a passed value EVM chains start at 1, other chains at 0.5
        val speedValue = if (TextUtils.isEmpty(speed)) {
            if (ParticleNetwork.isEvmChain()) "1" else "0.5"
        } else speed

        // A passed value other than these four strings leaves every option unchecked.
        when (speedValue) {
            "0.5" -> {
                binding.option05.isChecked = true
            }
            "1" -> {
                binding.option1.isChecked = true
            }
            "1.5" -> {
                binding.option15.isChecked = true
            }
            "3" -> {
                binding.option3.isChecked = true
            }
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener(DismissSheetClickListener3(this))
        binding.btContinue.setSafeOnClickListener(SpeedSelectListener(this))
    }

    companion object {
        var sInstanceCount: Int = 0
    }
}
