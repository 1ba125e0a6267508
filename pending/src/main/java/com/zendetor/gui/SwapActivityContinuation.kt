/*
 * Continuation that resumes SwapActivity.loadSwapData after a suspension.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SwapActivityContinuation(  activity: SwapActivity, continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var state: Any? = null
    val activity: SwapActivity = activity
    var label: Int = 0
        set(value) {
            field = value
        }
    var result: Any? = null
        /**
         * Stores the resumed value and sets the sign bit of label, then re-enters loadSwapData
         * with this same continuation so the call continues with the saved state.
         */
        public override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            this.label = this.label or Int.MIN_VALUE
            return activity.loadSwapData(null as String?, this)
        }
}
