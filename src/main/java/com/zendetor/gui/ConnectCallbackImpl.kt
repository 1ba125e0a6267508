/*
 * Connection callback for the add-wallet screen. On success it runs a CreateWalletTask for the
 * account and adapter inside the fragment's lifecycle scope, so the work is cancelled with that
 * lifecycle. On failure it only shows the error message as a toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class ConnectCallbackImpl(
    private val fragment: AddWalletFragment, private val connectAdapter: IConnectAdapter
) : ConnectCallback {
    override fun onConnected(account: Account) {
        fragment.lifecycleScope.launch {
            CreateWalletTask(
                account,
                connectAdapter,
                fragment
            )(this)
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}
