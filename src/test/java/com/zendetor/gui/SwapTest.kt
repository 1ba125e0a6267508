/*
 * Robolectric tests of the swap screen: opening it, quoting, approving, swapping and the web page
 * shown for a chain without a built-in swap. Balances and quotes come from ChainState, so each
 * test compares what the screen shows or spends with what ChainState computes. Activities started
 * with plain starts are built by started from the intent recorded on the application shadow. Token
 * and chain pickers are built from the for-result request instead, and their result is fed back
 * with receiveResult, as Android would deliver it. Texts are searched only among shown views and
 * tapped through their nearest clickable ancestor.
 */
package com.zendetor.gui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zendetor.api.ChainState
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.service.DBService
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SwapTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Twenty rounds by default; tests waiting out an approval or a countdown pass more, and those
     * checking a state before a quote pass fewer.
     */
    private fun idle(times: Int = 20) = StartWallet.idle(times)

    private fun home(): Activity {
        ExampleHost.start(app, me)
        return StartWallet.openStarted(app)
    }

    /** Builds the activity the last click or route started, as Android would. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // The tests call this both after router calls and after clicks inside activities, reading
        // the same recorded queue each time.
        val intent = shadowOf(app).nextStartedActivity
        // The safe calls make a missing start fail as a class-name mismatch against null rather
        // than with a NullPointerException.
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun openSwap(config: SwapConfig): SwapActivity {
        home()
        PNRouter.navigatorSwap(config)
        return started(SwapActivity::class.java)
    }

    /**
     * Collects text from every TextView under v in child order, ignoring visibility; it is used on
     * the toast's view, which is never shown in a window.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first shown TextView containing the text; a hidden ViewGroup cuts
     * off its whole subtree, and an EditText can match because it is a TextView.
     */
    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().contains(text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text's nearest clickable view. */
    private fun tap(a: Activity, text: String) = tap(a.window.decorView, text)

    private fun tap(root: View, text: String) {
        var v: View = requireNotNull(find(root, text)) { "no '$text' in ${StartWallet.shownTexts(root)}" }
        // Climbs parents to the first view with a click listener; if none exists up to the root,
        // the cast of the root's parent fails.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun balance(token: String) = ChainState.balance(1, me, token)

    /**
     * Asks ChainState for the chain-1 output of amount and moves the point left by the target's
     * decimals, so the string matches the screen. For example, 320123456 at 6 decimals gives
     * "320.123456"; toPlainString keeps it out of exponent form.
     */
    private fun quoted(from: String, amount: BigInteger, to: String, decimals: Int) =
        BigDecimal(ChainState.quote(1, from, amount, 1, to)).movePointLeft(decimals).toPlainString()

    @Test
    fun routerHomeAndTokenDetailOpenTheSwapScreen() {
        // The first token fills the top side, the second the bottom side, and the amount is
        // prefilled.
        val routed = openSwap(SwapConfig(usdt, Constants.NATIVE, "10"))
        assertEquals("USDT", routed.binding.tvTopTokenName.text.toString())
        assertEquals("ETH", routed.binding.tvBottomTokenName.text.toString())
        assertEquals("10", routed.binding.etAmount.text.toString())

        val home = home()
        home.findViewById<View>(R.id.btnSwap).performClick()
        idle()
        // Opened from the home button without a config, the top side holds the chain's own coin,
        // ETH.
        assertEquals("ETH", started(SwapActivity::class.java).binding.tvTopTokenName.text.toString())

        val home2 = home()
        // Tapping the USDT row opens its detail, and that screen's swap button must put USDT on
        // top.
        tap(home2, "USDT")
        val detail = started(WalletTokenDetailActivity::class.java)
        detail.findViewById<View>(R.id.btnSwap).performClick()
        idle()
        assertEquals("USDT", started(SwapActivity::class.java).binding.tvTopTokenName.text.toString())
    }

    /** Robolectric has no soft keyboard whose closing requotes, so the amount is typed and the slippage set, which requotes. */
    @Test
    fun enteredAmountWithSlippageFetchesAQuoteThatTheCountdownRefreshes() {
        val a = openSwap(SwapConfig(Constants.NATIVE, usdt))
        a.binding.etAmount.setText("0.1")
        idle(4)
        // Typing alone does not fetch a quote, so the output stays empty until something requotes
        // it.
        assertEquals("", a.binding.tvToAmount.text.toString())
        a.binding.llSlippageChoice.performClick()
        idle(4)
        // single fails unless exactly one slippage sheet is open.
        val sheet = a.supportFragmentManager.fragments.filterIsInstance<SwapChoiceDialog>().single()
        // The radio that reads "3%" is the one the sheet maps to 3.
        find(sheet.requireView(), "3%")!!.performClick()
        sheet.requireView().findViewById<View>(R.id.btContinue).performClick()
        idle()
        // The typed 0.1 of the native coin in its smallest units, 10^17 at 18 decimals; the 6
        // passed to quoted is the usdt side's decimals.
        val tenth = BigInteger("100000000000000000")
        // The slippage label shows the bare number, without the percent sign.
        assertEquals("3", a.binding.tvSlippage.text.toString())
        assertEquals(quoted("native", tenth, usdt, 6), a.binding.tvToAmount.text.toString())
        assertTrue(a.binding.tvRate.text.toString(), a.binding.tvRate.text.startsWith("1 ETH ≈ "))
        assertTrue(a.binding.tvFee.text.toString(), a.binding.tvFee.text.endsWith(" ETH"))
        assertTrue(a.binding.btSwapToken.isEnabled)
        // The countdown appears only once a quote is in, and its run-out drives the refresh
        // checked below.
        assertEquals(View.VISIBLE, a.binding.llCountdown.visibility)

        // Changing the coin's price in ChainState changes what a fresh quote returns. After 90
        // idle rounds, the shown amount must equal a quote at the new price, which shows the
        // countdown fetched again.
        val eth = ChainState.chain(1)!!.native
        eth.price = 3000.0
        try {
            idle(90)
            assertEquals(quoted("native", tenth, usdt, 6), a.binding.tvToAmount.text.toString())
        } finally {
            // Restored in finally, so the changed price is not left behind even when the assert
            // fails.
            eth.price = 3200.0
        }
    }

    @Test
    fun tokenIsApprovedThenSwappedAndTheHashShown() {
        val a = openSwap(SwapConfig(usdt, Constants.NATIVE, "10"))
        val usdtBefore = balance(usdt)
        // With a token on top that still needs approval, the approve button is shown and swapping
        // stays disabled.
        assertEquals(View.VISIBLE, a.binding.btApprove.visibility)
        assertFalse(a.binding.btSwapToken.isEnabled)
        a.binding.btApprove.performClick()
        // Forty rounds let the approval finish before the buttons are checked again.
        idle(40)
        assertEquals(View.GONE, a.binding.btApprove.visibility)
        assertTrue(a.binding.btSwapToken.isEnabled)
        // Read after approval, so the check below sees only what the swap itself adds.
        val ethBefore = balance("native")

        a.binding.btSwapToken.performClick()
        idle(4)
        val confirm = a.supportFragmentManager.fragments.filterIsInstance<SwapConfirmDialog>().single()
        confirm.binding.btContinue.performClick()
        idle()
        // 10 USDT at 6 decimals is 10 × 10^6 = 10,000,000 smallest units, and exactly that amount
        // must leave the balance.
        assertEquals(BigInteger.valueOf(10_000_000), usdtBefore - balance(usdt))
        assertTrue(balance("native") > ethBefore)
        val submitted = a.supportFragmentManager.fragments.filterIsInstance<TransactionSubmittedDialog>().single()
        // The submitted dialog's arguments hold its hashes as a string list under "KEY"; that list
        // must be just the last transaction ChainState recorded.
        assertEquals(listOf(ChainState.txs.last().hash), submitted.requireArguments().getStringArrayList("KEY"))
    }

    @Test
    fun usdcIsSwappedToEthPickedAsTheTokenToReceive() {
        val holder = "0x1563915e194D8CfBA1943570603F7606A3115508"
        val usdc = "0xA0b86991c6218b36c1d19D4a2e9Eb0cE3606eB48"
        ExampleHost.start(app, holder)
        StartWallet.openStarted(app).findViewById<View>(R.id.btnSwap).performClick()
        idle()
        val a = started(SwapActivity::class.java)
        // Clicks one side, builds the picker from the for-result request the swap screen made,
        // taps the symbol, then hands the picker's result code and intent back to the swap screen.
        fun pick(side: View, symbol: String) {
            side.performClick()
            val request = shadowOf(a).nextStartedActivityForResult.intent
            val picker = Robolectric.buildActivity(WalletChoiceTokensActivity::class.java, request).setup().get().also { idle() }
            tap(picker, symbol)
            shadowOf(a).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            idle()
        }
        pick(a.binding.llTopToken, "USDC")
        // The amount is typed between the two picks; the bottom name is checked afterwards, so a
        // later pick must not drop it.
        a.binding.etAmount.setText("100")
        pick(a.binding.llBottomToken, "ETH")
        assertEquals("ETH", a.binding.tvBottomTokenName.text.toString())
        val usdcBefore = ChainState.balance(1, holder, usdc)
        val ethBefore = ChainState.balance(1, holder, "native")
        a.binding.btApprove.performClick()
        idle(40)
        a.binding.btSwapToken.performClick()
        idle(4)
        a.supportFragmentManager.fragments.filterIsInstance<SwapConfirmDialog>().single().binding.btContinue.performClick()
        idle()
        // 100 USDC at 6 decimals is 100 × 10^6 = 100,000,000 units gone from the holder.
        assertEquals(BigInteger.valueOf(100_000_000), usdcBefore - ChainState.balance(1, holder, usdc))
        assertTrue(ChainState.balance(1, holder, "native") > ethBefore)
    }

    @Test
    fun chainWithoutBuiltInSwapShowsItsSwapPage() {
        // A SwapConfig with no arguments opens the screen on its default chain.
        val a = openSwap(SwapConfig())
        a.binding.llChainChange.performClick()
        idle()
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(ChainChangeActivity::class.java.name, request.intent.component?.className)
        val picker = Robolectric.buildActivity(ChainChangeActivity::class.java, request.intent).setup().get()
        idle()
        // Recursive over child fragment managers, because the chain sheet need not sit directly in
        // the picker's own manager.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val sheet = all(picker.supportFragmentManager).filterIsInstance<ChainChangeBottomSheet>().single()
        // The sheet is a dialog, so its rows live in the dialog window's decor view, not in the
        // activity's.
        tap(sheet.requireDialog().window!!.decorView, "opBNB")
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        val page = a.supportFragmentManager.findFragmentById(R.id.webContainer) as DAppBrowserFragment
        // The chosen chain's id goes into the swap page URL as a query parameter.
        assertEquals("https://swap.wallet.example/?chainId=204", page.requireArguments().getString("URL"))
        // The web container takes the place of the native swap content, which is hidden.
        assertEquals(View.VISIBLE, a.binding.llWebContainer.visibility)
        assertEquals(View.GONE, a.binding.contentLayout.visibility)
    }

    @Test
    fun amountAboveBalanceIsRefused() {
        // Read before the screen opens, so the last assert proves the refused amount spent
        // nothing.
        val ethBefore = balance("native")
        // Two of the native coin is refused on open: the screen shows the balance error, does not
        // quote and keeps swapping disabled.
        val a = openSwap(SwapConfig(Constants.NATIVE, usdt, "2"))
        assertEquals(a.getString(R.string.pn_not_enough_balance), a.binding.tvErrorTips.text.toString())
        assertFalse(a.binding.btSwapToken.isEnabled)
        assertEquals("", a.binding.tvToAmount.text.toString())
        assertEquals(ethBefore, balance("native"))
    }

    @Test
    fun pairWithoutRouteShowsTheServiceError() {
        // A token the user added by its contract, which no pool of the chain trades.
        val custom = "0x5555555555555555555555555555555555555555"
        // Written straight into the token table before the screen opens, so the screen can resolve
        // OWN from the database.
        runBlocking { DBService.splTokenDao.insert(SplToken("ethereum", 1, custom, "OWN", 18, "Own Token", "", source = 2)) }
        val a = openSwap(SwapConfig(Constants.NATIVE, custom, "0.1"))
        assertEquals("OWN", a.binding.tvBottomTokenName.text.toString())
        // The service's error reaches the user only as a toast; the latest toast's view is read
        // with texts and must mention "no route".
        assertTrue(texts(ShadowToast.getLatestToast().view!!).toString(), texts(ShadowToast.getLatestToast().view!!).any { it.contains("no route") })
        assertFalse(a.binding.btSwapToken.isEnabled)
        assertEquals("", a.binding.tvToAmount.text.toString())
    }
}
