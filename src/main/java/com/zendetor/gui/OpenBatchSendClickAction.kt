/*
 * On click, opens the batch operation screen from the wallet tool fragment, preset to the token
 * batch-send choice.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.batch_operate.BatchOperateActivity
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.wallet.fragment.WalletToolFragment

class OpenBatchSendClickAction(private val fragment: WalletToolFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireContext()
        val type = BatchSendChoiceType.Token
        val intent = Intent(context, BatchOperateActivity::class.java)
        // The choice travels as an extra under the key "type", and the receiving screen has to
        // read that same key to get it.
        intent.putExtra("type", type)
        context.startActivity(intent)
    }
}
