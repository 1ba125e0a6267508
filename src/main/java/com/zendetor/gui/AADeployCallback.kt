/*
 * Reports a transaction outcome through the default EventBus: a result is posted as an
 * AADeploySuccessEvent and an error as an AADeployFailedEvent.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.data.event.AADeployFailedEvent
import com.zendetor.gui.data.event.AADeploySuccessEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AADeployCallback(
    val host: AADeployFragment
) : TransactionCallback {

    override fun onTransaction(result: String?) {
        // A null result is posted as an empty id.
        EventBus.getDefault().post(AADeploySuccessEvent(result ?: ""))
    }

    override fun onError(error: ConnectError) {
        EventBus.getDefault().post(AADeployFailedEvent(ConnectError.Custom(error.code, error.message)))
        // For codes 10005 or 8005, the wallet is also logged out after the failure event is
        // posted, in a coroutine tied to the host fragment's lifecycle.
        if (error.code == 10005 || error.code == 8005) {
            host.lifecycleScope.launch {
                logoutWalletJob()
            }
        }
    }

}
