/*
 * Resumes a suspended FeeEstimator.fetchTokenPrice call: it keeps the resumed result, sets the
 * label's top bit and re-enters fetchTokenPrice with placeholder arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
	val owner: FeeEstimator,
	completion: ContinuationImpl?
) : ContinuationImpl(completion) {
	var firstArg: Any? = null;
	var secondArg: Any? = null;
	var result: Any? = null;
	var label: Int = 0;
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result;
		label = label or Int.MIN_VALUE;
		return owner.fetchTokenPrice(0L, null, this)
	}
}
