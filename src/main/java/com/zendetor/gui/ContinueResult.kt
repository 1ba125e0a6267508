/*
 * An interceptor result that carries router metadata and prints itself as Continue(metadata=...).
 */
package com.zendetor.gui

import com.zendetor.gui.router.InterceptorResult
import com.zendetor.gui.router.RouterMeta

internal data class ContinueResult(val metadata: RouterMeta) : InterceptorResult() {
    override fun toString(): String = "Continue(metadata=$metadata)"
}
