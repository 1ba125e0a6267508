/*
 * Handles the click that starts a batch send. It reads the trimmed address from the activity,
 * shows a loading dialog, and starts one encoding task on a private Default-dispatcher scope for
 * each selected token or NFT. A coroutine tied to the activity's lifecycle then awaits every task,
 * stores the results in activity.dataList and cancels the private scope. The next step is either
 * an error toast or BatchFeeQuoteFetcher.
 */
package com.zendetor.gui

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BatchSendClickLambda(private val activity: BatchSendConfirmActivity) : (View) -> Unit {
    override fun invoke(button: View) {
        val address = activity.binding.etAddress.text.toString().trim()
        // The work below runs only when validateAddress returns false.
        if(!activity.validateAddress(address)) {
            // This scope is separate from the lifecycle, so the encoding tasks are not tied to the
            // activity; it is cancelled once their results are in.
            val scope = CoroutineScope(Dispatchers.Default)
            LoadingDialog.show(activity)
            // One encoding task per selected item, all awaited together below
            val dataList = ArrayList<Deferred<Any?>>()
            // Any choiceType other than Token takes the NFT selection list.
            if(activity.choiceType == BatchSendChoiceType.Token) {
                for(info in BatchSendTokenChoiceFragment.batchSendTokenInfos) {
                    val task = scope.async {
                        EncodeTransactionTask(info, address, activity).invoke(this)
                    }
                    dataList.add(task)
                }
            } else {
                for(nft in BatchSendNFTChoiceFragment.batchSendNFTInfos) {
                    val task = scope.async {
                        TransactionEncoder(nft, address, activity).invoke(this)
                    }
                    dataList.add(task)
                }
            }
            // A coroutine waits for every encoding task without holding the calling thread.
            activity.lifecycleScope.launch {
                // Suspends until every deferred has finished, so the results line up with the
                // selection lists.
                activity.dataList = AwaitAllLambda(dataList).invoke(this)
                scope.cancel()
                // A single result equal to defaultValue fails the whole batch. The dialog is
                // hidden only on this path; on the other path it stays up while fees are fetched.
                if(activity.dataList!!.contains(activity.defaultValue)) {
                    ToastyUtil.showErrorLong(activity.getString(R.string.pn_send_failed))
                    LoadingDialog.hide()
                } else {
                    activity.lifecycleScope.launch {
                        BatchFeeQuoteFetcher(activity).invoke(this)
                    }
                }
            }
        }
    }

}
