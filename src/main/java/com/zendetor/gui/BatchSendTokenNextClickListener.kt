/*
 * Next-button handler for batch token sending: it keeps the tokens whose amount is non-empty and
 * not "0", stores them in a shared static on the choice fragment, and opens the confirm screen
 * with the type extra set to Token.
 */
package com.zendetor.gui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchSendTokenNextClickListener(private val fragment: BatchSendTokenChoiceFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // The test compares text, so an amount such as "0.0" is not "0" and is kept.
        val checkedList = fragment.adapter.data.filter {
            it.uiAmount != "0" && !TextUtils.isEmpty(it.uiAmount)
        }
        BatchSendTokenChoiceFragment.tokens = (checkedList as ArrayList<BatchSendTokenInfo>)
        val context = fragment.requireContext()
        val intent = Intent(context, BatchSendConfirmActivity::class.java)
        intent.putExtra("type", BatchSendChoiceType.Token)
        context.startActivity(intent)
    }
}
