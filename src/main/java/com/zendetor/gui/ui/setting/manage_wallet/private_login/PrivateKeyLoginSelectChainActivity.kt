/*
 * Shows a chain picker for private-key login. The row for the current choice is marked from the
 * KEY_CHAIN_INDEX extra, and rows for chains without an adapter are hidden. Tapping a row returns
 * RESULT_OK with a PRIVATE_KEY_LOGIN_CHAIN_ISEVM boolean and closes the screen.
 */
package com.zendetor.gui.ui.setting.manage_wallet.private_login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.utils.PnModuleUtils
import com.zendetor.gui.ToolbarChainBindingBase
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

class PrivateKeyLoginSelectChainActivity :
    BaseActivity<ToolbarChainBindingBase>(R.layout.pn_activity_private_key_login_select_chain) {

    override fun initView() {
        super.initView()
        // An index of 0, or a missing extra (which defaults to 0), marks the first row. Any other
        // value, such as 1 or -1, marks the second.
        when (intent.getIntExtra("KEY_CHAIN_INDEX", 0)) {
            0 -> {
                // INVISIBLE rather than GONE keeps the hidden mark's space, so the row layout
                // stays the same.
                binding.firstChainMark.visibility = View.VISIBLE
                binding.secondChainMark.visibility = View.INVISIBLE
            }

            else -> {
                binding.firstChainMark.visibility = View.INVISIBLE
                binding.secondChainMark.visibility = View.VISIBLE
            }
        }

        // GONE takes the row out of the layout, so a missing adapter leaves no gap and its row
        // can't be tapped.
        if (PnModuleUtils.isEvmAdapterImplementation()) {
            binding.rlChainEvm.visibility = View.VISIBLE
        } else {
            binding.rlChainEvm.visibility = View.GONE
        }

        if (PnModuleUtils.isSolanaAdapterImplementation()) {
            binding.rlChainSol.visibility = View.VISIBLE
        } else {
            binding.rlChainSol.visibility = View.GONE
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.backButton.setOnClickListener {
            this.onBackClick(it)
        }
        binding.rlChainEvm.setSafeOnClickListener {
            this.onEvmChainSelected(it)
        }
        binding.rlChainSol.setSafeOnClickListener {
            this.onSolanaChainSelected(it)
        }
    }

    /**
     * No result is set here, so the caller gets Activity.RESULT_CANCELED and no extras.
     */
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onEvmChainSelected(view: View) {
        // True means the EVM row was picked, and false means the Solana row was picked.
        val intent = Intent().putExtra(
            "PRIVATE_KEY_LOGIN_CHAIN_ISEVM", true
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onSolanaChainSelected(view: View) {
        val intent = Intent().putExtra(
            "PRIVATE_KEY_LOGIN_CHAIN_ISEVM", false
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
