/*
 * Hosts the batch-send selection screen: it reads the "type" extra to show either the token or the
 * NFT choice fragment in flContainer, and closes itself when a BatchSendSuccessEvent arrives.
 */
package com.zendetor.gui.ui.batch_operate

import com.zendetor.gui.PlainBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.event.BatchSendSuccessEvent
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchOperateActivity :
    BaseActivity<PlainBinding>(R.layout.pn_batch_send_choice_activity) {
    private var type = BatchSendChoiceType.Token

    companion object {
        var pendingRequestCode = 0
    }

    override fun initView() {
        super.initView()
        // The cast throws if the extra is missing or is not a BatchSendChoiceType, and any value
        // other than Token selects the NFT fragment.
        type = intent.getSerializableExtra("type") as BatchSendChoiceType
        if (type == BatchSendChoiceType.Token) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, BatchSendTokenChoiceFragment()).commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, BatchSendNFTChoiceFragment()).commit()
        }
    }

    /**
     * Runs on the main thread, because finish() must be called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatchSendSuccessEvent) {
        finish()
    }
}
