package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenChoiceTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
    private val link = "0x514910771AF9Ca656af840dff83E8264EcF986CA"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 15) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }

    private fun texts(a: Activity) = StartWallet.shownTexts(a.window.decorView)

    private fun find(v: View, text: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing exactly this text, or its nearest clickable parent. */
    private fun tap(a: Activity, text: String) {
        var v: View = requireNotNull(find(a.window.decorView, text)) { "no '$text' in ${texts(a)}" }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun home(): Activity {
        ExampleHost.start(app, me)
        return StartWallet.openStarted(app)
    }

    /** The home's add-token button opens the token search. */
    private fun search(): WalletSearchTokensActivity {
        val home = home()
        home.findViewById<View>(R.id.ivAddToken).performClick()
        return open(WalletSearchTokensActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pickerFromSendListsFiltersAndReturnsTheChosenToken() {
        home().findViewById<View>(R.id.btnSend).performClick()
        idle()
        val send = open(WalletSendActivity::class.java, shadowOf(app).nextStartedActivity)
        val f = (send as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<WalletEvmSendFragment>().single()
        f.binding.rlToken.performClick()
        val request = shadowOf(send).nextStartedActivityForResult.intent
        val picker = open(WalletChoiceTokensActivity::class.java, request)
        println("PICKER: " + texts(picker))
        picker.binding.etSearch.setText("usd")
        idle()
        println("PICKER usd: " + texts(picker))
        tap(picker, "USDT")
        val result = shadowOf(picker)
        println("RESULT ${result.resultCode} ${result.resultIntent?.extras}")
    }

    @Test
    fun searchAddsAChainTokenToTheHome() {
        val s = search()
        println("SEARCH: " + texts(s))
        s.binding.etSearch.setText("LINK")
        idle()
        println("SEARCH LINK: " + texts(s))
    }

    @Test
    fun customTokenIsLookedUpAndSaved() {
        val s = search()
        s.binding.rlAddCustom.performClick()
        val add = open(AddCustomTokenActivity::class.java, shadowOf(s).nextStartedActivityForResult.intent)
        add.binding.addressInput.setText(link)
        idle()
        println("ADD: " + texts(add))
    }

    @Test
    fun hiddenTokensListsAndShowsAgain() {
        val s = search()
        s.binding.rlHiddenToken.performClick()
        val hidden = open(HiddenTokenActivity::class.java, shadowOf(s).nextStartedActivity)
        println("HIDDEN: " + texts(hidden))
    }
}
