/*
 * Singleton factory that returns a new LanguageListAdapter on every call.
 */
package com.zendetor.gui

object SignerProviderLambda : () -> Any? {
    override fun invoke(): Any {
        return LanguageListAdapter()
    }
}
