package com.zendetor.example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zendetor.gui.ui.wallet.WalletMainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Runs the example host under Robolectric (Android's stand-in here): opens the wallet home for the
 * address given with -Daddress, prints the texts it shows and saves target/wallet-home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartWallet {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        ExampleHost.start(app, System.getProperty("address") ?: "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A")
        val activity = openStarted(app)
        println("Wallet home shows:")
        shownTexts(activity.window.decorView).forEach { println("  $it") }
        screenshot(activity.window.decorView, "target/wallet-home.png")
        println("Screenshot: target/wallet-home.png")
    }

    companion object {
        /** Starts the activity that the host's start asked for, as Android would. */
        fun openStarted(app: android.app.Application): Activity {
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(WalletMainActivity::class.java, intent).setup().get()
            idle()
            return activity
        }

        /** Lets the screen's coroutines, their delays and the chain-state calls finish: [times] steps of 200 ms of looper time. */
        fun idle(times: Int = 20, pauseMs: Long = 50) = repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(pauseMs)
        }

        /** Draws [root] (an activity's or a dialog's window.decorView) as it shows into the PNG file [path]. */
        fun screenshot(root: View, path: String) {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).parentFile?.mkdirs()
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** The shown TextView under [view] whose text is [text]. */
        fun find(view: View, text: String): TextView? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /** Taps the shown [text]'s nearest clickable view, as a finger on it would, then idles. */
        fun tap(root: View, text: String) {
            var v: View = requireNotNull(find(root, text)) { "no '$text' in ${shownTexts(root)}" }
            while (!v.hasOnClickListeners()) v = v.parent as View
            v.performClick()
            idle()
        }

        /** The texts of the latest toast (Toasty's custom view), joined by " | ". */
        fun toast(): String {
            fun texts(v: View?): List<String> = when (v) {
                is TextView -> listOf(v.text.toString())
                is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else -> emptyList()
            }
            return texts(ShadowToast.getLatestToast()?.view).joinToString(" | ")
        }

        fun shownTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
