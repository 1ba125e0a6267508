/*
 * Holds a suspended PrivateKeyLoginActivity.syncSmartAddress call, keeping only the resumed result
 * and a flag word between suspensions.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the suspended state of [PrivateKeyLoginActivity.syncSmartAddress].
 */
internal class PrivateKeySyncContinuation(
    val activity: PrivateKeyLoginActivity,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null

    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        // Each resume sets the top bit of stateFlags and re-enters syncSmartAddress with a null
        // first argument.
        return activity.syncSmartAddress(null, this)
    }
}
