/*
 * Drives the wallet home screen under Robolectric as a user would. Each test seeds a wallet
 * through ExampleHost.start and opens home via StartWallet.openStarted. It then reads the shown
 * text, taps views and checks which screen was launched next. Expected amounts are computed from
 * ChainState when the assertion runs, so tests that credit or transfer funds compare against the
 * changed balance rather than fixed strings. The helpers find views by visible text, climb to the
 * nearest clickable ancestor and locate tab fragments through nested fragment managers, and idle()
 * follows every interaction so posted work settles before the next read.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zendetor.api.ChainState
import com.zendetor.base.ParticleNetwork
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.data.event.NFTRefreshEvent
import com.zendetor.gui.data.event.TokenRefreshEvent
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.ui.batch_operate.BatchOperateActivity
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.nft_detail.WalletNftDetailActivity
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import java.math.BigInteger
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * me is the wallet every test except the Tron one opens; other only ever receives transfers;
     * usdt is the token contract whose balance usdtHeld reads.
     */
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = StartWallet.idle(15)

    private fun texts(a: Activity) = StartWallet.shownTexts(a.window.decorView)

    private fun tab(home: Activity, cls: Class<*>): Fragment {
        // Flattens the fragment tree depth-first, each parent before its children, so fragments
        // nested in a host fragment's child manager are found too; first() throws
        // NoSuchElementException when no fragment of the class exists.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((home as FragmentActivity).supportFragmentManager).first { cls.isInstance(it) }
    }

    /** A user's pull on the given tab's list. */
    private fun pull(home: Activity, cls: Class<*>) {
        // requireView throws if the tab fragment has no view yet; the refresh layout is looked up
        // as smartRefresh and, when that id is absent in this view, as smart_refresh, and
        // autoRefresh starts the refresh a pull would before idle lets the reload finish.
        val view = tab(home, cls).requireView()
        (view.findViewById<SmartRefreshLayout?>(R.id.smartRefresh) ?: view.findViewById(R.id.smart_refresh)).autoRefresh()
        idle()
    }

    /**
     * Depth-first search for the first visible TextView containing the text; a hidden view ends
     * the search for its whole subtree, so text in an off-screen tab never matches, and substring
     * matching means "USDT" also matches a line such as "-50 USDT".
     */
    private fun find(v: View, text: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().contains(text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text's nearest clickable view, as a finger on it would. */
    private fun tap(a: Activity, text: String) = tap(a.window.decorView, text)

    private fun tap(root: View, text: String) {
        // The failure message lists every shown text, so a missing label is easy to diagnose.
        var v: View = requireNotNull(find(root, text)) { "no '$text' in ${StartWallet.shownTexts(root)}" }
        // Climbs parents until one has a click listener, as a touch on a plain label reaches its
        // clickable row; if no ancestor has one, the climb reaches the non-View root and the cast
        // fails the test.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    /** The wallet's USDT as the chain-state stand-in holds it now (other tests here change it). */
    private fun usdtHeld() = ChainState.balance(1, me, usdt).toBigDecimal().movePointLeft(6).stripTrailingZeros().toPlainString()

    /**
     * nextStartedActivity pops the launch from the shadow's queue, so each call sees the next
     * launch and returns null when none is pending.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun tokensTabShowsAmountsAndFiatAndOpensRecords() {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app)
        val t = texts(home)
        // The fiat line must equal the amount itself, so the assertion expects USDT priced at one
        // USD.
        assertTrue(t.toString(), usdtHeld() in t && "≈${usdtHeld()} USD" in t)
        tap(home, "USDT")
        assertEquals(WalletTokenDetailActivity::class.java.name, started())
    }

    @Test
    fun tronWalletShowsItsTAddressAndTrxAndATrc20TokenWithFiat() {
        val tron = "TLfuw4tRywtxCusvTudbjf7PbcXjfe7qrw"
        ExampleHost.start(app, tron)
        val t = texts(StartWallet.openStarted(app))
        // Shifts six places, then multiplies by the price: a raw 2500000 at 0.12 gives 2.5 × 0.12
        // = 0.300000, stripped to "≈0.3 USD".
        fun fiat(token: String, usd: String) = "≈" + ChainState.balance(ChainInfo.Tron.id, tron, token).toBigDecimal().movePointLeft(6)
            .multiply(usd.toBigDecimal()).stripTrailingZeros().toPlainString() + " USD"
        // The T-prefixed address must also appear; TRX is priced at 0.12 and the TRC-20 token at
        // 1.
        val shown = listOf(tron, "TRX", "USDT", fiat(ChainState.NATIVE, "0.12"), fiat("TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "1"))
        assertTrue(t.toString(), t.containsAll(shown))
    }

    @Test
    fun nftsTabShowsNftsAndOpensDetails() {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app)
        // Tapping Collection must bring the NFT list on screen first, since find skips hidden
        // views and Harbor Light would not be found otherwise.
        tap(home, "Collection")
        tap(home, "Harbor Light")
        assertEquals(WalletNftDetailActivity::class.java.name, started())
    }

    @Test
    fun activityTabShowsTransactionsAndANewTransferAfterRefresh() {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app)
        tap(home, "Activity")
        val before = texts(home)
        // History already exists before any change: an incoming 0.5 ETH and an outgoing 50 USDT.
        assertTrue(before.toString(), "+0.5 ETH" in before && "-50 USDT" in before)
        // 123000000000000000 at 18 decimals is 0.123 ETH; a null token moves the native coin,
        // which the later "-0.123 ETH" line confirms.
        ChainState.transfer(1, me, other, null, BigInteger("123000000000000000"))
        // The new transfer is expected only after the activity tab's own refresh, so the pull
        // targets that fragment.
        pull(home, WalletActivityFragment::class.java)
        val after = texts(home)
        assertTrue(after.toString(), "-0.123 ETH" in after)
    }

    @Test
    fun toolTabOnlyInAAModeOpensBatchSend() {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app)
        assertFalse(texts(home).toString(), "Tools" in texts(home))
        // The service switch and the event are both sent before idle, so AA mode is already on
        // when home handles the event and the Tools tab can appear.
        ParticleNetwork.getAAService().enableAAMode()
        EventBus.getDefault().post(AAModeChangeEvent())
        idle()
        tap(home, "Tools")
        // The batch-send card is clicked by id rather than by text.
        home.findViewById<View>(R.id.mcvNFTBatchSend).performClick()
        assertEquals(BatchOperateActivity::class.java.name, started())
    }

    @Test
    fun pullAndRefreshEventsReloadTokensAndNfts() {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app)
        // usdtHeld shifts the raw balance six places, so this credit of 100000000 adds 100 to the
        // shown figure; it is read after the pull and so already includes the credit.
        ChainState.credit(1, me, usdt, BigInteger("100000000"))
        pull(home, WalletTokensFragment::class.java)
        assertTrue(texts(home).toString(), usdtHeld() in texts(home))
        // A further 50 USDT, this time surfaced by TokenRefreshEvent instead of a pull, so both
        // reload paths are checked against the running total.
        ChainState.credit(1, me, usdt, BigInteger("50000000"))
        EventBus.getDefault().post(TokenRefreshEvent())
        idle()
        assertTrue(texts(home).toString(), usdtHeld() in texts(home))
        tap(home, "Collection")
        // Moves token "7" of this collection to other; the assertions below expect that token to
        // be the one titled Harbor Light, while Field Notes stays.
        ChainState.transferNft(1, me, other, "0x3333333333333333333333333333333333333333", "7", 1, null, "0x", 21000, BigInteger.ONE)
        EventBus.getDefault().post(NFTRefreshEvent())
        idle()
        assertFalse(texts(home).toString(), texts(home).any { it.contains("Harbor Light") })
        assertTrue(texts(home).toString(), texts(home).any { it.contains("Field Notes") })
    }

    @Test
    fun tabPagerShowsAPageAddedBeforeItsFirstLayout() {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app) as FragmentActivity
        // A fresh pager with a generated id, attached to the content view so the adapter's
        // fragments have a container to attach to.
        val pager = ViewPager(home).apply { id = View.generateViewId() }
        home.findViewById<ViewGroup>(android.R.id.content).addView(pager)
        val adapter = FragmentTabPagerAdapter(home.supportFragmentManager)
        pager.adapter = adapter
        val page = Fragment()
        // The page is added after the adapter is set but before any layout; the measure pass below
        // is the first population and must pick up this late page as current.
        adapter.addFragment(page, "One")
        pager.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        assertSame(page, adapter.currentFragment)
    }

    @Test
    fun chainSelectorListsSupportedChainsAndHomeReloadsForThePick() {
        ExampleHost.start(app, me)
        // Set before home opens, so the supported list is in place when the chain picker builds
        // its rows.
        ParticleWallet.setSupportChain(listOf(ChainInfo.Ethereum, ChainInfo.BNBChain))
        val home = StartWallet.openStarted(app)
        home.findViewById<View>(R.id.llChainChange).performClick()
        // The picker is started for a result; the same intent builds it here and later routes its
        // result back to home.
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(ChainChangeActivity::class.java.name, intent.component?.className)
        val picker = Robolectric.buildActivity(ChainChangeActivity::class.java, intent).setup().get()
        idle()
        // The chain list lives in a bottom-sheet dialog fragment whose dialog has its own window,
        // so texts are read from that window's decor view rather than the activity's.
        val sheet = (tab(picker, ChainChangeBottomSheet::class.java) as DialogFragment).requireDialog().window!!.decorView
        val listed = StartWallet.shownTexts(sheet)
        assertTrue(listed.toString(), listed.any { it.contains("Ethereum") })
        // Only chains from the supported list may appear.
        assertFalse(listed.toString(), listed.any { it.contains("Polygon") || it.contains("Solana") })
        tap(sheet, "BSC")
        val result = shadowOf(picker)
        // The picker reports its pick with result code 400, and that code is passed on to home
        // unchanged.
        assertEquals(400, result.resultCode)
        shadowOf(home).receiveResult(intent, result.resultCode, result.resultIntent)
        idle()
        val t = texts(home)
        // Home reloads for the picked chain, showing BNB and the $1,195 fiat figure.
        assertTrue(t.toString(), t.any { it.contains("BNB") } && t.any { it.contains("$1,195") })
    }

    @Test
    fun hostSwitchesHideButtonsAndTappingAddressCopiesIt() {
        ExampleHost.start(app, me)
        // Every switch is set before home opens, so the screen is built with them already in
        // effect.
        ParticleWallet.setPayDisabled(true)
        ParticleWallet.setSwapDisabled(true)
        ParticleWallet.setBridgeDisabled(true)
        ParticleWallet.setSupportAddToken(false)
        ParticleWallet.hideMainBackIcon()
        val home = StartWallet.openStarted(app)
        // Each view expected hidden is named by its resource entry in the failure message.
        for (id in listOf(R.id.llBuy, R.id.btnBuy, R.id.llSwap, R.id.btnSwap, R.id.llBrigde, R.id.btnBridge, R.id.back, R.id.ivAddToken)) {
            assertFalse(home.resources.getResourceEntryName(id), home.findViewById<View>(id).isShown)
        }
        // Send stays visible, so the switches hide only their own buttons.
        assertTrue(home.findViewById<View>(R.id.btnSend).isShown)
        home.findViewById<View>(R.id.mcvAddress).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // Both sides are lowercased, so the check holds even if the copied text differs in letter
        // case from the checksummed constant.
        assertEquals(me.lowercase(), clip?.getItemAt(0)?.text.toString().lowercase())
    }
}
