// Stand-in for the outside module com.zendetor.base: opens a page in the device browser.
package com.zendetor.base.browser.utils.auth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object BrowserUtils {
    @JvmStatic
    fun loadURI(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadURI(context: Context, url: String) = loadURI(context, Uri.parse(url))
}
