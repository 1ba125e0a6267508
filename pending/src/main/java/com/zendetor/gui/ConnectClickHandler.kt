/*
 * Click handler for the chain-switch sheet: when the sheet has a listener, it launches the connect
 * step on the listener host's scope, and it dismisses the sheet whether or not there is a
 * listener.
 */
package com.zendetor.gui

import android.view.View
import kotlinx.coroutines.launch

class ConnectClickHandler(private val fragment: ConnectSwitchChainSheet) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.listener?.let {
            val connectListener = it as SwitchChainConnectListener
            val chainInfo = connectListener.chainInfo
            val to = connectListener.request
            val connect = connectListener.host
            connect.scope.launch {
                AAChainSwitchUtils.onConnectClick(chainInfo, to, connect)
            }
        }
        fragment.dismissAllowingStateLoss()
    }

}
