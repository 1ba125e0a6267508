/*
 * Holds a suspended ManageWalletActivity.loadWallets call: its fields carry the activity, wallet
 * list, address and wallet across suspensions, and each resume re-enters loadWallets with this
 * same object.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the suspended state of [ManageWalletActivity.loadWallets].
 */
internal class ManageWalletContinuation(
    val activity: ManageWalletActivity,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var currentActivity: ManageWalletActivity? = null

    var wallets: List<*>? = null

    var savedAddress: Any? = null

    var wallet: Any? = null

    var result: Result<Any?>? = null

    var stateFlags = 0

    /**
     * Stores the resumed outcome and sets the top bit of stateFlags, then calls loadWallets again.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return activity.loadWallets(this)
    }
}
