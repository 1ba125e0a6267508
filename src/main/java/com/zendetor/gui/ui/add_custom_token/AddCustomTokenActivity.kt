/*
 * Lets the user add a custom token by address. AddressTextWatcher reacts to edits, and when the
 * soft keyboard closes the address is checked: on EVM chains through AmountUtils.isValidAddress,
 * otherwise against a 32–44 character Base58 pattern. showCustomToken fills the form from a lookup
 * result and enables the confirm button, which starts out disabled.
 * ConnectStateViewModel.isChecked drives a two-step flow in which the first confirm tap sets it
 * and the second saves through SaveCustomTokenCoroutine. Back and the close button clear it before
 * leaving.
 */
package com.zendetor.gui.ui.add_custom_token

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.AddressTextWatcher
import com.zendetor.gui.AmountUtils
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.ConnectStateViewModel
import com.zendetor.gui.InputFormBindingBase
import com.zendetor.gui.R
import com.zendetor.gui.SaveCustomTokenCoroutine
import com.zendetor.gui.TextInputUtils
import com.zendetor.gui.base.activity.BaseActivity
import java.math.BigInteger
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils

class AddCustomTokenActivity : BaseActivity<InputFormBindingBase>(R.layout.pn_activity_add_custom_token) {
    private val viewModel by viewModels<ConnectStateViewModel>()
    /**
     * Null until showCustomToken stores the first lookup result.
     */
    var customToken: CustomTokenResult? = null
    /**
     * Stays false until the keyboard reports a nonzero height, so a zero-height report before the
     * keyboard ever opened shows no error.
     */
    private var keyboardVisible = false
    var searchJob: Job? = null


    /**
     * Only the first element is used, and an empty list makes first() throw
     * NoSuchElementException.
     */
    fun showCustomToken(list: List<CustomTokenResult>) {
        customToken = list.first()
        val token = customToken
        binding.extraInput.setText(
            if (TextUtils.isEmpty(token!!.symbol)) {
                token.address.substring(0, 5) + "..."
            } else {
                token.symbol
            }
        )
        binding.tagExInput.setText(customToken!!.decimals.toString())
        binding.setTitle(customToken!!.image)
        binding.infoLabel.text = customToken!!.name
        // The raw amount string is parsed as a BigInteger, then scaled by decimals and suffixed
        // with a space and the symbol.
        binding.tipLabel.text = AmountFormatter.formatTokenAmount(
            BigInteger(customToken!!.amount),
            customToken!!.decimals,
            "",
            " " + customToken!!.symbol
        )
        // Enabling happens only here, once a token is resolved; 1.0 alpha pairs with the 0.4 used
        // when disabled.
        binding.scanButton.isEnabled = true
        binding.scanButton.alpha = 1.0f
    }

    fun showInvalidAddressError() {
        // Clears the symbol and decimals fields so values from an earlier token are not shown
        // beside the error.
        binding.tagExLabel.visibility = View.VISIBLE
        binding.tagExLabel.text = getString(R.string.pn_token_address_invalid_error)
        binding.extraInput.setText("")
        binding.tagExInput.setText("")
    }

    fun disableConfirmButton() {
        binding.scanButton.isEnabled = false
        binding.scanButton.alpha = 0.4f
    }

    override fun initView() {
        binding.setViewModel(viewModel)
        // Keeps the button disabled until showCustomToken enables it.
        disableConfirmButton()
        lifecycleScope.launch {
            KeyboardUtils.showSoftInput(binding.addressInput)
        }
    }

    override fun setListeners() {
        // A height of 0 means the keyboard closed, which is when the address is validated.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            if (height == 0) {
                // Keyboard closed, check if address is valid
                if (!keyboardVisible) {
                    return@registerSoftInputChangedListener
                }
                val address = TextInputUtils.getTextOrDefault(binding.addressInput, "")
                if (TextUtils.isEmpty(address)) {
                    binding.tagExLabel.visibility = View.VISIBLE
                    binding.tagExLabel.text = getString(R.string.pn_token_address_empty_error)
                    binding.extraInput.setText("")
                    binding.tagExInput.setText("")
                } else if (ParticleNetwork.isEvmChain()) {
                    if (!AmountUtils.isValidAddress(address)) {
                        showInvalidAddressError()
                    }
                } else {
                    if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", address)) {
                        showInvalidAddressError()
                    }
                }
            } else {
                keyboardVisible = true
            }
        }
        // Acts like back: it first leaves the confirm step, and only then closes the screen.
        binding.addressInputGot.setOnClickListener {
            if (viewModel.isChecked.get() == true) {
                viewModel.isChecked.set(false)
            } else {
                finish()
            }
        }
        binding.addressInput.addTextChangedListener(AddressTextWatcher(this))
        // The first tap moves to the confirm step, and only a tap while isChecked is true saves
        // the token.
        binding.scanButton.setOnClickListener {
            if (viewModel.isChecked.get() == true) {
                lifecycleScope.launch {
                    SaveCustomTokenCoroutine(this@AddCustomTokenActivity).save()
                }
            } else {
                viewModel.isChecked.set(true)
            }
        }
    }

    override fun onBackPressed() {
        if (viewModel.isChecked.get() == true) {
            viewModel.isChecked.set(false)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in setListeners so that it does not outlive the
        // activity.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    companion object {
        private var activeInstances = 0

    }
}
