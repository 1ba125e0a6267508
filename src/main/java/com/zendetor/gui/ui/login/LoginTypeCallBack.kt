package com.zendetor.gui.ui.login

import com.zendetor.base.model.LoginType

/**
 * Receives the login option picked in LoginOptFragment.
 */
interface LoginTypeCallBack {
    fun onLoginType(loginType: LoginType)
    fun onLoginConnect(walletType: String)
}
