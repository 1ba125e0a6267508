package com.zendetor.gui

import com.zendetor.gui.router.InterceptorResult

/**
 * InterceptorResult variant carrying a Throwable; as a data class, its equality compares that
 * error.
 */
data class InterruptResult(val error: Throwable): InterceptorResult()
