/*
 * Handles the result of a signing request started from BatchSendConfirmActivity. Both paths hide
 * LoadingDialog and show a toast. Failure may also log the wallet out. Success stores the
 * recipient as this chain's recent address, posts BatchSendSuccessEvent and then closes the
 * activity after a delay.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.utils.PrefUtils
import com.zendetor.gui.data.event.BatchSendSuccessEvent
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import org.greenrobot.eventbus.EventBus

class BatchSendCallback internal constructor(private val activity: BatchSendConfirmActivity) :
    WebServiceCallback<SignOutput> {
    override fun failure(errMsg: ErrorInfo) {
        LoadingDialog.hide()
        ToastyUtil.showError(activity.getString(R.string.pn_failed))
        // Only codes 10005 and 8005 start WalletLogoutTask2, inside the activity's lifecycleScope,
        // so it is cancelled if the activity is destroyed.
        if (errMsg.code == 10005 || errMsg.code == 8005) {
            activity.lifecycleScope.launch{WalletLogoutTask2()()}
        }
    }

    override fun success(output: SignOutput) {
        LogUtils.d("sign success")
        ToastyUtil.showSuccess(activity.getString(R.string.pn_success))
        val binding = activity.binding
        var recent = binding.etAddress.text.toString().trim()
        // Text that passes containsDecimalPoint and is a key of domainAddressMap is saved as its
        // mapped value; any other text is saved as typed.
        if (NumberFormatUtils.containsDecimalPoint(recent)) {
            // 发送成功，更新最近地址
            if (activity.domainAddressMap.containsKey(recent)) {
                recent = activity.domainAddressMap.get(recent)!!
            }
        }
        val curTime = System.currentTimeMillis()
        val entry =
            AddressEntry(recent,curTime, "")
        val entryJson = GsonUtils.toJson(entry)
        // The key is recent_ joined with the current chain type, so each chain keeps its own
        // entry.
        PrefUtils.setSettingString("recent_"+ParticleNetwork.chainInfo.chainType,entryJson)
        EventBus.getDefault().post(BatchSendSuccessEvent())
        LoadingDialog.hide()
        // This runs last, after the event is posted and the dialog hidden.
        activity.lifecycleScope.launch{ FinishActivityDelayed(activity).finishAfterDelay() }
    }
}
