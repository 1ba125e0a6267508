/*
 * On click, starts BatchOperateActivity with the "type" extra set to NFT. requireContext throws if
 * the fragment is not attached, so this must only fire while it is.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.batch_operate.BatchOperateActivity
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.wallet.fragment.WalletToolFragment

class BatchNftSendClickListener(private val fragment: WalletToolFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val context = fragment.requireContext()
        val intent = Intent(context, BatchOperateActivity::class.java)
        // The key "type" must match the one the receiving activity reads.
        intent.putExtra("type", BatchSendChoiceType.NFT)
        context.startActivity(intent)
    }
}
