/*
 * Tests the token picker, the token search with its add and hide actions, and the custom-token
 * form under Robolectric. Each test starts the example host for one address, opens screens from
 * the home and feeds picker results back with receiveResult. It then checks the outcome in the
 * shown texts. Lookups skip hidden views: find wants a TextView's exact text, tap climbs to the
 * nearest clickable ancestor, and tapRowIcon climbs to the list row and clicks the first shown
 * clickable view inside it. homeTexts starts a new home on each call, so it reflects whatever the
 * database holds at that moment.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.service.DBService
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity
import kotlinx.coroutines.runBlocking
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
    private val usdc = "0xA0b86991c6218b36c1d19D4a2e9Eb0cE3606eB48"
    private val dai = "0x6B175474E89094C44Da98b954EedeAC495271d0F"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 15) = StartWallet.idle(times)

    private fun texts(a: Activity) = StartWallet.shownTexts(a.window.decorView)

    private fun find(v: View, text: String): TextView? = when {
        !v.isShown -> null
        // Only exact matches count, and EditTexts are skipped so a search box holding the same
        // typed text is never tapped.
        v is TextView && v !is EditText && v.text.toString() == text -> v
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

    /** Taps the shown clickable icon of the list row that shows this text. */
    private fun tapRowIcon(a: Activity, text: String) {
        var row: View = requireNotNull(find(a.window.decorView, text)) { "no '$text' in ${texts(a)}" }
        // Climbs until its parent is the RecyclerView, so row ends as the whole list item.
        while (row.parent !is RecyclerView) row = row.parent as View
        // Depth-first from the row itself, so a row with its own click listener is returned before
        // any icon inside it.
        fun clickable(v: View): View? = when {
            !v.isShown -> null
            v.hasOnClickListeners() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { clickable(v.getChildAt(it)) }
            else -> null
        }
        requireNotNull(clickable(row)) { "no button in the '$text' row" }.performClick()
        idle()
    }

    private fun state(token: String) = runBlocking {
        DBService.tokenInfoDao.getWalletTokenByAddress(me, "ethereum", 1, token)?.displayState
    }

    /**
     * Checks the intent's target before building, so a wrong screen fails with both class names.
     */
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

    private fun homeTexts(): List<String> = texts(home())

    @Test
    fun pickerFromSendListsFiltersAndReturnsTheChosenToken() {
        home().findViewById<View>(R.id.btnSend).performClick()
        idle()
        val send = open(WalletSendActivity::class.java, shadowOf(app).nextStartedActivity)
        // The EVM send fragment holds the token row; single fails unless exactly one is attached.
        val f = (send as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<WalletEvmSendFragment>().single()
        f.binding.rlToken.performClick()
        // The token row starts the picker for a result, so its request is taken from the send
        // activity's shadow.
        val request = shadowOf(send).nextStartedActivityForResult.intent
        val picker = open(WalletChoiceTokensActivity::class.java, request)
        // The picker opens listing ETH, USDT and the text 1.5.
        assertTrue(texts(picker).toString(), texts(picker).containsAll(listOf("ETH", "1.5", "USDT")))
        picker.binding.etSearch.setText("usd")
        idle()
        // "usd" keeps USDT, so the filter ignores letter case; ETH is filtered out.
        assertTrue(texts(picker).toString(), "USDT" in texts(picker) && "ETH" !in texts(picker))
        tap(picker, "USDT")
        val result = shadowOf(picker)
        // Opened from send the picker returns 200, and opened from swap it returns 300, so the
        // code depends on which screen opened it.
        assertEquals(200, result.resultCode)
        // The result carries the chosen token's contract address under SEARCH_ITEM_RESULT.
        assertEquals(usdt, result.resultIntent.getStringExtra("SEARCH_ITEM_RESULT"))
        shadowOf(send).receiveResult(request, result.resultCode, result.resultIntent)
        idle()
        // After the result is delivered, binding.amountText holds the chosen symbol.
        assertEquals("USDT", f.binding.amountText)
    }

    @Test
    fun pickerFromSwapSearchesTheChainsTokensAndReturnsThePick() {
        home().findViewById<View>(R.id.btnSwap).performClick()
        idle()
        val swap = open(SwapActivity::class.java, shadowOf(app).nextStartedActivity)
        swap.binding.llBottomToken.performClick()
        val request = shadowOf(swap).nextStartedActivityForResult.intent
        val picker = open(WalletChoiceTokensActivity::class.java, request)
        // The chain's tokens, less the one swapped from (ETH).
        assertTrue(texts(picker).toString(), texts(picker).containsAll(listOf("USDT", "USDC", "LINK")) && "ETH" !in texts(picker))
        picker.binding.etSearch.setText("link")
        idle()
        tap(picker, "LINK")
        val result = shadowOf(picker)
        assertEquals(300, result.resultCode)
        assertEquals(link, result.resultIntent.getStringExtra("SEARCH_ITEM_RESULT"))
        shadowOf(swap).receiveResult(request, result.resultCode, result.resultIntent)
        idle()
        assertTrue(texts(swap).toString(), "LINK" in texts(swap))
    }

    @Test
    fun searchTakesATokenOffTheHomeAndAddsItAgain() {
        val s = search()
        s.binding.etSearch.setText("LINK")
        idle()
        // One row, its status text first and the symbol second; tapping its icon must flip the
        // status and drop the token from a new home.
        assertEquals(listOf("Added", "LINK"), StartWallet.shownTexts(s.binding.rvTokens))
        tapRowIcon(s, "LINK")
        assertEquals(listOf("Not added", "LINK"), StartWallet.shownTexts(s.binding.rvTokens))
        assertFalse(homeTexts().toString(), "LINK" in homeTexts())
        val again = search()
        // A lower-case name rather than the symbol, so the search must match names too.
        again.binding.etSearch.setText("chainlink")
        idle()
        tapRowIcon(again, "LINK")
        assertTrue(homeTexts().toString(), "LINK" in homeTexts())
    }

    /** The search screen's "add custom token" opens the form; the address typed is looked up. */
    private fun addCustom(address: String): AddCustomTokenActivity {
        val s = search()
        // The entry is found by its string resource, so the tap does not depend on the locale.
        tap(s, s.getString(R.string.pn_add_custom_token))
        val add = open(AddCustomTokenActivity::class.java, shadowOf(s).nextStartedActivityForResult.intent)
        // Setting the text is enough to start the address lookup; the idle lets it finish before
        // the form is returned.
        add.binding.addressInput.setText(address)
        idle()
        return add
    }

    @Test
    fun customTokenIsLookedUpOnTheChainAndSavedToTheHome() {
        val add = addCustom(dai)
        // The lookup fills in the name, symbol, decimals and the "5 DAI" line for the dai address.
        assertTrue(texts(add).toString(), texts(add).containsAll(listOf("Dai Stablecoin", "DAI", "18", "5 DAI")))
        // The save button is clicked twice before idling; the test requires only that the form
        // then ends with RESULT_OK and the home lists the token.
        add.binding.scanButton.performClick()
        add.binding.scanButton.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val home = homeTexts()
        // A new home shows DAI and the text 5.
        assertTrue(home.toString(), home.containsAll(listOf("DAI", "5")))
    }

    @Test
    fun customTokenRefusesAnInvalidOrAlreadyAddedAddress() {
        // Each call opens a new search and form. Three addresses are tried: one with non-hex
        // characters, a well-formed one that still gets the invalid error, and one already on the
        // home.
        var add = addCustom("0x12345678901234567890123456789012345678zz")
        assertEquals(add.getString(R.string.pn_token_address_invalid_error), add.binding.tagExLabel.text.toString())
        assertFalse(add.binding.scanButton.isEnabled)
        add = addCustom("0x9999999999999999999999999999999999999999")
        assertEquals(add.getString(R.string.pn_token_address_invalid_error), add.binding.tagExLabel.text.toString())
        add = addCustom(link)
        assertEquals(add.getString(R.string.pn_token_address_exists_error), add.binding.tagExLabel.text.toString())
        // Whether the address is invalid or already present, the save button stays disabled.
        assertFalse(add.binding.scanButton.isEnabled)
    }

    @Test
    fun hiddenTokensAreListedAndShownAgain() {
        // Hidden in the database before any screen opens, so the hidden list has to read it when
        // created.
        runBlocking { DBService.tokenInfoDao.hidden(usdc) }
        val s = search()
        tap(s, s.getString(R.string.pn_hidden_tokens))
        val hidden = open(HiddenTokenActivity::class.java, shadowOf(s).nextStartedActivity)
        val bar = listOf(hidden.getString(R.string.pn_back), hidden.getString(R.string.pn_hidden_tokens))
        // The full list fixes the order: the bar's back and title, then the single row's symbol
        // and its show action.
        assertEquals(bar + listOf("USDC", hidden.getString(R.string.pn_show_token)), texts(hidden))
        tapRowIcon(hidden, "USDC")
        // Once the token is shown again the list is empty, and the empty-state text comes before
        // the bar texts in view order.
        assertEquals(listOf(hidden.getString(R.string.pn_hidden_token_empty_text)) + bar, texts(hidden))
        // A new home lists USDC again.
        assertTrue(homeTexts().toString(), "USDC" in homeTexts())
    }
}
