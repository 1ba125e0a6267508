/*
 * Shows a receive bottom sheet on top of a common dialog layout. It reads a ReceiveData extra
 * keyed by the string form of RouterPath.TokenReceive and hands it to WalletReceiveFragment as
 * an argument under "DATA_KEY". The close button finishes the activity.
 */
package com.zendetor.gui.ui.receive

import android.view.View

import androidx.fragment.app.FragmentManager

import com.zendetor.gui.RelativeRootBinding
import com.zendetor.gui.R
import com.zendetor.gui.ReceiveSheetLauncher
import com.zendetor.gui.base.activity.BaseFullScreenActivity
import com.zendetor.gui.router.RouterPath

class WalletReceiverActivity : BaseFullScreenActivity<RelativeRootBinding>(
    R.layout.pn_activity_common_dialog
) {
    override fun initView() {
        super.initView()
        // The result is null when the extra is absent, and that null is still put into the bundle
        // unchanged.
        val data = intent.getParcelableExtra<ReceiveData>(RouterPath.TokenReceive.toString())
        binding.rootLayout.setOnClickListener(this::onCloseClicked)
        val manager: FragmentManager = supportFragmentManager
        // The sheet is shown through the activity's own fragment manager, so it belongs to this
        // activity.
        ReceiveSheetLauncher.showReceiveSheet(manager, data)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
