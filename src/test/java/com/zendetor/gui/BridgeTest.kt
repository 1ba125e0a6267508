/*
 * Robolectric tests of the bridge screen between chain 1 and BSC (chain 56). `pick` clicks a view
 * on the bridge screen, taps an entry by its shown text in the picker that opens, and hands the
 * picker's result back with `receiveResult`. `fill` uses `pick` in a fixed order: source token,
 * typed amount, destination network, destination token. Checks read the activity's `fromData` and
 * `toData`, plus `ChainState` balances and quotes.
 */
package com.zendetor.gui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.ChainState
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryActivity
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryDetailActivity
import com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
    /**
     * The token address on chain 56 that the destination token picker is expected to select.
     */
    private val bscUsdt = "0x55d398326f99059fF775485246999027B3197955"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 20) = StartWallet.idle(times)

    /**
     * Each call starts the host again and opens a fresh home screen; the first test calls it
     * twice.
     */
    private fun home(): Activity {
        ExampleHost.start(app, me)
        return StartWallet.openStarted(app)
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun openBridge(): PNBridgeActivity {
        home().findViewById<View>(R.id.btnBridge).performClick()
        idle()
        return started(PNBridgeActivity::class.java)
    }

    private fun tap(a: Activity, text: String) = StartWallet.tap(a.window.decorView, text)

    /** Clicks [opener] on the bridge screen, taps [text] in the picker it opens and hands the picker's result back. */
    private fun <T : Activity> pick(bridge: PNBridgeActivity, opener: View, cls: Class<T>, text: String): T {
        opener.performClick()
        idle()
        // Pickers are started for result by the bridge activity, so the request comes from the
        // bridge's shadow.
        val request = shadowOf(bridge).nextStartedActivityForResult
        assertEquals(cls.name, request.intent.component?.className)
        val picker = Robolectric.buildActivity(cls, request.intent).setup().get()
        idle()
        tap(picker, text)
        // The picker's result is delivered to the bridge under the original request intent, which
        // is how the bridge fills the chosen side.
        shadowOf(bridge).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        return picker
    }

    /** Source token and amount on Ethereum, destination BSC and its token, as a user fills the form. */
    private fun fill(fromSymbol: String, amount: String, toSymbol: String): PNBridgeActivity {
        val b = openBridge()
        pick(b, b.binding.llFromToken, PNBridgeTokenChoiceActivity::class.java, fromSymbol)
        b.binding.etFromTokenAmount.setText(amount)
        idle(4)
        pick(b, b.binding.rlToNetwork, PNBridgeNetworkChoiceActivity::class.java, "BSC")
        // The destination token is picked after the network, because its list is the one for the
        // chosen destination (BSC here).
        pick(b, b.binding.llToToken, PNBridgeTokenChoiceActivity::class.java, toSymbol)
        return b
    }

    @Test
    fun homeAndTokenDetailOpenTheBridgeWherePickersFillBothSides() {
        val b = openBridge()
        pick(b, b.binding.llFromToken, PNBridgeTokenChoiceActivity::class.java, "USDT")
        val networks = pick(b, b.binding.rlToNetwork, PNBridgeNetworkChoiceActivity::class.java, "BSC")
        // The destination network list leaves out the current source network.
        assertFalse(StartWallet.shownTexts(networks.window.decorView).contains("Ethereum"))
        val tokens = pick(b, b.binding.llToToken, PNBridgeTokenChoiceActivity::class.java, "USDT")
        // The BSC list is filled, so its "No records" view stays hidden.
        assertFalse(StartWallet.shownTexts(tokens.window.decorView).contains(tokens.getString(R.string.pn_no_record)))
        assertEquals(usdt, b.fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.address)
        assertEquals(56L, b.toData!!.chainInfo!!.id)
        assertEquals(bscUsdt, b.toData!!.splToken!!.address)

        val home = home()
        var row: View = StartWallet.find(home.window.decorView, "USDT")!!
        // Climbs from the "USDT" text view through its parents until it reaches a view with a
        // click listener, which is the token row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
        started(WalletTokenDetailActivity::class.java).findViewById<View>(R.id.btnBridge).performClick()
        idle()
        started(PNBridgeActivity::class.java)
    }

    @Test
    fun usdtIsApprovedThenBridgedAndTheSourceBalanceDrops() {
        // 20 USDT at 6 decimals is 20_000_000 in smallest units.
        val twenty = BigInteger.valueOf(20_000_000)
        val sourceBefore = ChainState.balance(1, me, usdt)
        val targetBefore = ChainState.balance(56, me, bscUsdt)
        val b = fill("USDT", "20", "USDT")
        // The approve mask covers the form until the token is approved; tapping it runs the
        // approval, which gets 40 idle rounds.
        assertEquals(View.VISIBLE, b.binding.contractApproveMask.visibility)
        b.binding.contractApproveMask.performClick()
        idle(40)
        assertEquals(View.GONE, b.binding.contractApproveMask.visibility)
        // After approval a quote fills the destination amount and Send is enabled.
        assertTrue(b.toData!!.uiAmount.isNotEmpty())
        assertTrue(b.binding.mcvSend.isEnabled)

        b.binding.mcvSend.performClick()
        idle()
        assertEquals(twenty, sourceBefore - ChainState.balance(1, me, usdt))
        // The destination gain equals `ChainState.quote` for the same source amount, not the 20
        // typed.
        assertEquals(ChainState.quote(1, usdt, twenty, 56, bscUsdt), ChainState.balance(56, me, bscUsdt) - targetBefore)
        assertTrue(b.isFinishing)
    }

    @Test
    fun historyListsTransfersWithStatusAndARowOpensItsDetail() {
        // The native-token route shows no approve step here, so Send is tapped right away.
        val b = fill("ETH", "0.01", "BNB")
        b.binding.mcvSend.performClick()
        idle()
        assertTrue(b.isFinishing)

        openBridge().binding.tvHistory.performClick()
        idle()
        val history = started(PNBridgeHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // The finished transfer appears in the history with the confirmed status text.
        assertTrue(StartWallet.shownTexts(list).contains(history.getString(R.string.pn_confirmed)))
        // `findViewByPosition(0)` is the first history row. Its click opens the detail screen for
        // that transfer.
        list.layoutManager!!.findViewByPosition(0)!!.performClick()
        idle()
        val detail = started(PNBridgeHistoryDetailActivity::class.java)
        assertTrue(StartWallet.shownTexts(detail.window.decorView).contains("BNB"))
    }

    @Test
    fun amountAboveBalanceGetsNoQuote() {
        // 300 USDT is above the balance: an error shows, no quote is made (empty `uiAmount`), Send
        // stays disabled and the approve mask stays hidden.
        val b = fill("USDT", "300", "USDT")
        assertEquals(View.VISIBLE, b.binding.tvUIAmountError.visibility)
        assertEquals("", b.toData!!.uiAmount)
        assertFalse(b.binding.mcvSend.isEnabled)
        assertEquals(View.GONE, b.binding.contractApproveMask.visibility)
    }

    @Test
    fun sourceNetworkEqualToTheDestinationClearsTheDestination() {
        val b = openBridge()
        pick(b, b.binding.rlToNetwork, PNBridgeNetworkChoiceActivity::class.java, "BSC")
        assertEquals(56L, b.toData!!.chainInfo!!.id)
        pick(b, b.binding.rlFromNetwork, PNBridgeNetworkChoiceActivity::class.java, "BSC")
        assertEquals(56L, b.fromData.chainInfo!!.id)
        // Choosing the destination's network as the source clears the destination chain.
        assertNull(b.toData!!.chainInfo)
    }
}
