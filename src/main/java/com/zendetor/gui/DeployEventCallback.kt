/*
 * Relays the outcome of an AA deploy transaction onto the default EventBus. An error becomes an
 * AADeployFailedEvent that wraps a new Custom error. A transaction id becomes an
 * AADeploySuccessEvent.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.data.event.AADeployFailedEvent
import com.zendetor.gui.data.event.AADeploySuccessEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DeployEventCallback(
    private val owner: AADeployFragment
) : TransactionCallback {

    override fun onError(error: ConnectError) {
        EventBus.getDefault().post(
            AADeployFailedEvent(
                ConnectError.Custom(error.code, error.message)
            )
        )
        // logoutWalletJob is also started, in the owning fragment's lifecycle scope, only for
        // codes 10005 and 8005. Other codes only post the failure event.
        if (error.code == 10005 || error.code == 8005) {
            owner.lifecycleScope.launch { logoutWalletJob() }
        }
    }

    override fun onTransaction(txUuid: String?) {
        EventBus.getDefault().post(AADeploySuccessEvent(txUuid ?: ""))
    }
}
