/*
 * Builds a Context whose resources use the given locale by copying the current Configuration, so
 * the source context's configuration is left unchanged.
 */
package com.zendetor.gui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

object LocaleContextUtils {
    @JvmStatic
    fun createLocalizedContext(context: Context, language: Locale): ContextWrapper {
        val config = Configuration(context.resources.configuration)
        config.setLocale(language)
        return ContextWrapper(context.createConfigurationContext(config))
    }
}
