/*
 * A full-screen, dialog-style activity that hosts a WalletConnectApproveFragment. It sets
 * FeatureFlags.enabled to true while it lives and passes the "DATA_KEY" intent extra on to the
 * fragment. A tap on the root layout closes it. On destroy it clears the flag, and if
 * isSchemeComeIn() is true it resets that marker and sends the task to the back.
 */
package com.zendetor.gui.ui.wallet_connect

import android.os.Bundle
import android.view.View
import com.zendetor.gui.FeatureFlags
import com.zendetor.gui.R
import com.zendetor.gui.RelativeRootBinding
import com.zendetor.gui.WalletConnectApproveFragment
import com.zendetor.gui.base.activity.BaseFullScreenActivity
import com.zendetor.gui.ui.wallet.viewmodel.isSchemeComeIn
import com.zendetor.gui.ui.wallet.viewmodel.resetSchemeComeIn

class WalletConnectDialogActivity: BaseFullScreenActivity<RelativeRootBinding>(R.layout.pn_activity_common_dialog){

    companion object {
        @JvmField
        var activeCount = 0
    }

    override fun initView() {
        super.initView()
        FeatureFlags.enabled = true
        binding.rootLayout.setOnClickListener {
            onCloseClicked(it)
        }
        // Without this extra no fragment is shown, and only the root layout remains, which
        // finishes the activity when tapped.
        val dataKey = intent.getStringExtra("DATA_KEY")
        dataKey?.let {
            val bs = WalletConnectApproveFragment()
            val bundle = Bundle()
            bundle.putString("DATA_KEY", it)
            bs.arguments = bundle
            bs.show(supportFragmentManager, "javaClass")
        }

    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, so the flag stays on until the activity is fully torn
        // down.
        FeatureFlags.enabled = false
        if (isSchemeComeIn()) {
            resetSchemeComeIn()
            moveTaskToBack(true)
        }
    }
}
