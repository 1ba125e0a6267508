/*
 * Activity that logs its incoming intent URI, shows the web layout under a transparent status bar,
 * and then closes itself. Because onResume calls finish, the activity does not stay open past its
 * first resume. If a new intent arrives first, onNewIntent closes it when the URI text contains
 * "binance".
 */
package com.zendetor.gui.ui.binance

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.zendetor.auth.R
import com.blankj.utilcode.util.LogUtils

@Keep
class BinanceRedirectActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("BinanceRedirectActivity onCreate")
        // The URI is only logged here and nothing else reads it.
        var data = intent.data
        LogUtils.d("onCreate", data)
        setContentView(R.layout.ac_activity_web)
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .init()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreate on every start, so the screen closes right after it is
        // shown.
        finish()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data = intent.data
        LogUtils.d("onNewIntent", data)
        // A missing URI makes the expression null rather than true, so the activity stays open, as
        // it does when the text lacks the substring.
        if (intent.data?.toString()?.contains("binance") == true) {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
