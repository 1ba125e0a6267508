/*
 * Drives the token detail screens under Robolectric the way a user would. Each test starts the
 * example host with a wallet address, opens the home and taps a token row by its visible text. It
 * then builds, by hand, whatever activity the click started, taking it from the shadow
 * application's next started intent. Helpers find views by shown text, climb to the nearest
 * clickable ancestor and walk the fragment tree recursively, so assertions read what is on screen.
 * ChainState supplies the expected amounts and is also changed by the tests (a pending transfer
 * added, a USDC send), so balances are compared against a value read before the action.
 */
package com.zendetor.gui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zendetor.api.ChainState
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With Robolectric the clicks only record the intents they start. Each test pops those intents and
 * builds the target activity itself, so steps must run in the order start, open, tap, take the
 * started intent, build, idle.
 */
@RunWith(RobolectricTestRunner::class)
class TokenDetailTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
    /**
     * This is the application every helper starts activities on, and its shadow records the
     * started intents that started() pops.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The default is 15 rounds. The button loops pass 3 because those clicks only start an intent
     * or a fragment.
     */
    private fun idle(times: Int = 15) = StartWallet.idle(times)

    private fun texts(a: Activity) = StartWallet.shownTexts(a.window.decorView)

    /**
     * This is a depth-first search that returns the first shown TextView whose text contains the
     * given substring. A hidden view prunes its whole subtree. Because it matches on contains,
     * tapping "USDT" hits whichever text holding it comes first in tree order.
     */
    private fun find(v: View, text: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().contains(text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Rows usually put the click listener on a container rather than on the TextView, so the loop
     * walks up parents until one has a listener. A missing text fails with a message that lists
     * everything shown.
     */
    private fun tap(root: View, text: String) {
        var v: View = requireNotNull(find(root, text)) { "no '$text' in ${StartWallet.shownTexts(root)}" }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    private val solMe = "2btLJAAb1S3x6hZYdVyAePjqtQYi2ZBSRGy4569RZu8h"
    private val solOther = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
    private val solUsdc = "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v"

    /** The host's start with a Solana wallet (its key imported into the Solana adapter), as SendTest does. */
    private fun startSolana() {
        ExampleHost.start(app, solMe)
    }

    /** Starts the wallet and taps the token's row on the home, as a user opens its detail. */
    private fun openDetail(symbol: String, solana: Boolean = false): Activity {
        // A Solana wallet or the EVM address is chosen before the home is opened, so the home
        // lists that wallet's tokens.
        if (solana) startSolana() else ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app)
        tap(home.window.decorView, symbol)
        // nextStartedActivity pops the intent. A second call returns the next one or null, so each
        // started intent can be read only once.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WalletTokenDetailActivity::class.java.name, intent.component?.className)
        // The intent carries the tapped token's arguments into the detail. setup() runs create,
        // start and resume before the idle rounds load its data.
        val detail = Robolectric.buildActivity(WalletTokenDetailActivity::class.java, intent).setup().get()
        idle()
        return detail
    }

    private fun frags(a: Activity): List<Fragment> {
        // The status tabs' list fragments sit in the child manager of the detail fragment, so the
        // tree is flattened recursively: each fragment comes first, then all of its descendants.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((a as FragmentActivity).supportFragmentManager)
    }

    /** What the given status tab of the token detail lists. */
    private fun tabTexts(detail: Activity, status: TransStatus) = tab(detail, status)
        .let { StartWallet.shownTexts(it.requireView()) }

    /** The status tab's list fragment (EVM or Solana). */
    private fun tab(detail: Activity, status: TransStatus) = frags(detail).single { it.arguments?.getSerializable("key_trans") == status }

    /**
     * This is the EVM detail fragment, whose binding holds the option icon and the action buttons.
     */
    private fun evm(a: Activity) = frags(a).filterIsInstance<WalletTokenDetailEvmFragment>().single()

    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun tokenRowOpensDetailWithBalanceValueAndTransactionsByStatus() {
        val detail = openDetail("USDT")
        val t = texts(detail)
        // The balance is stored in smallest units and moved six places left. For example,
        // 123450000 becomes 123.45. stripTrailingZeros with toPlainString keeps "50" from showing
        // as "5E+1". The value line is expected to read "≈$" plus the same number.
        val held = ChainState.balance(1, me, usdt).toBigDecimal().movePointLeft(6).stripTrailingZeros().toPlainString()
        assertTrue(t.toString(), held in t && "≈\$$held" in t)
        assertTrue("-50 USDT" in tabTexts(detail, TransStatus.ALL))
        assertTrue("-50 USDT" in tabTexts(detail, TransStatus.OUT))
        // An empty tab shows only the "No records found" placeholder, so the whole list equals
        // that single text.
        assertEquals(listOf("No records found"), tabTexts(detail, TransStatus.IN))
        assertEquals(listOf("No records found"), tabTexts(detail, TransStatus.FAILED))
    }

    @Test
    fun transactionRowOpensItsDetail() {
        val detail = openDetail("ETH")
        val list = frags(detail).filterIsInstance<WalletTokenTransFilterEvmFragment>()
            .single { it.requireArguments().getSerializable("key_trans") == TransStatus.ALL }
        // The tap is on the incoming transfer row in the All tab. The started intent must target
        // the EVM transaction detail.
        tap(list.requireView(), "+0.5 ETH")
        val intent = started()
        assertEquals(WalletTokenTransDetailEvmActivity::class.java.name, intent.component?.className)
        val tx = Robolectric.buildActivity(WalletTokenTransDetailEvmActivity::class.java, intent).setup().get()
        idle()
        val t = texts(tx)
        val hash = "0x5a1f0c3e9b2d4a6f8e7c1b0a9d8c7e6f5a4b3c2d1e0f9a8b7c6d5e4f3a2b1c0d"
        // Each value only has to appear inside some shown text. Addresses are matched in their
        // shortened form: the first five characters, "...", then the last five.
        for (shown in listOf("Confirmed", hash, "+0.5 ETH", "0x156...15508", "0x19E...Aff2A", "#3", "0 ETH", "2024/04/2")) {
            assertTrue("$shown in $t", t.any { shown in it })
        }
        tx.binding.ivQueryDetail.performClick()
        // The explorer link is built from the transaction hash. Clicking it starts a view intent
        // whose data is compared as a string.
        assertEquals("https://etherscan.io/tx/$hash?cluster=1", started().data.toString())
    }

    @Test
    fun optionsHideTheTokenAndOpenTheExplorer() {
        val detail = openDetail("USDT")
        // The option icon opens the TokenOptionsFragment sheet. Its right container opens the
        // token's explorer page.
        evm(detail).binding.ivOpt.performClick()
        idle()
        val sheet = frags(detail).filterIsInstance<TokenOptionsFragment>().single()
        sheet.binding.rightContainer.performClick()
        idle()
        assertEquals("https://etherscan.io/token/$usdt", started().data.toString())
        // The sheet is opened a second time so that the left container, which hides the token, can
        // be clicked.
        evm(detail).binding.ivOpt.performClick()
        idle()
        try {
            frags(detail).filterIsInstance<TokenOptionsFragment>().single().binding.leftContainer.performClick()
            idle()
            // Hiding the token finishes the detail. A fresh home built afterwards must no longer
            // list USDT.
            assertTrue(detail.isFinishing)
            ExampleHost.start(app, me)
            val home = StartWallet.openStarted(app)
            assertFalse(texts(home).toString(), "USDT" in texts(home))
        } finally {
            // The token's display status is written back even if an assertion failed, so that
            // later tests still find the USDT row on the home.
            runBlocking { DBService.tokenInfoDao.updateDisplayStatus(me, "ethereum", 1, usdt, 1) }
        }
    }

    @Test
    fun detailButtonsReachTheirScreens() {
        val detail = openDetail("USDT")
        val b = evm(detail).binding
        // Buy starts an intent without a component, so the elvis falls back to the data URI's host
        // for the comparison.
        for ((v, screen) in listOf(b.btnSend to WalletSendActivity::class.java.name,
            b.btnSwap to SwapActivity::class.java.name, b.btnBridge to PNBridgeActivity::class.java.name, b.btnBuy to "ramp.wallet.example")) {
            v.performClick()
            idle(3)
            val i = started()
            assertEquals(screen, i.component?.className ?: i.data?.host)
        }
        b.btnReceive.performClick()
        idle(3)
        // Receive opens a fragment in the detail rather than starting an activity, so the check
        // counts fragments.
        assertEquals(1, frags(detail).filterIsInstance<WalletReceiveFragment>().size)
    }

    @Test
    fun hostSwitchesHideTheDetailsBuySwapAndBridge() {
        ExampleHost.start(app, me)
        // The switches are set before the row is tapped, so the detail reads them when it is
        // built.
        ParticleWallet.setPayDisabled(true)
        ParticleWallet.setSwapDisabled(true)
        ParticleWallet.setBridgeDisabled(true)
        tap(StartWallet.openStarted(app).window.decorView, "USDT")
        // The detail is built from the popped intent and idled inside also, before its EVM
        // fragment is looked up.
        val b = evm(Robolectric.buildActivity(WalletTokenDetailActivity::class.java, started()).setup().get().also { idle() }).binding
        assertTrue(listOf(b.btnBuy, b.btnSwap, b.btnBridge).none { it.isShown } && b.btnSend.isShown)
    }

    /**
     * Puts a pending ETH transfer to [other] on the stand-in chain (sent, not mined), opens it from the
     * ETH detail's Out tab, taps speed-up or cancel and saves the gas sheet's fastest preset.
     * Returns the pending transaction and what the chain then holds under its nonce.
     */
    private fun replacePending(amount: String, speedUp: Boolean): Pair<ChainState.Tx, ChainState.Tx?> {
        // The amount is turned into wei by moving the decimal point 18 places right. For example,
        // "0.3" becomes 300000000000000000.
        val wei = java.math.BigDecimal(amount).movePointRight(18).toBigInteger()
        // The hash is the wei amount formatted as 64 hex digits, so each amount gets its own hash.
        // The nonce is the account's next one, so a replacement must reuse it. The 1 gwei gas
        // price is the baseline the saved preset has to beat.
        val pending = ChainState.Tx(1, "0x" + "%064x".format(wei), me, other, null, wei, System.currentTimeMillis(),
            ChainState.PENDING, ChainState.nonce(1, me), gasPriceWei = ChainState.gwei("1"))
        ChainState.txs.add(pending)
        val detail = openDetail("ETH")
        val out = frags(detail).filterIsInstance<WalletTokenTransFilterEvmFragment>()
            .single { it.requireArguments().getSerializable("key_trans") == TransStatus.OUT }
        // The pending transfer is opened from the Out tab. The tapped text carries the minus sign
        // the list gives sent amounts.
        tap(out.requireView(), "-$amount ETH")
        val tx = Robolectric.buildActivity(WalletTokenTransDetailEvmActivity::class.java, started()).setup().get()
        idle()
        assertTrue(texts(tx).toString(), "Pending" in texts(tx))
        (if (speedUp) tx.binding.mcvSpeedUp else tx.binding.mcvCancel).performClick()
        idle(4)
        // The gas sheet is a SitesBottomSheetDialog whose dialog is a GasSettingDialog. single
        // fails if the click opened none or more than one.
        val sheet = tx.supportFragmentManager.fragments.filterIsInstance<SitesBottomSheetDialog>().single()
        val gas = (sheet.dialog as GasSettingDialog).binding
        gas.fastestView.performClick()
        idle(2)
        gas.btSave.performClick()
        idle()
        // singleOrNull gives null when no transaction, or more than one, from me on chain 1 shares
        // the pending nonce. A non-null result therefore means exactly one transaction holds it
        // after the replacement.
        return pending to ChainState.txs.singleOrNull { it.chainId == 1L && it.from.equals(me, true) && it.nonce == pending.nonce }
    }

    @Test
    fun pendingTransactionIsSpedUpWithNewGas() {
        val before = ChainState.balance(1, other, ChainState.NATIVE)
        val (pending, mined) = replacePending("0.3", speedUp = true)
        // A speed-up counts when a different hash sits at the same nonce with status 1 and a
        // higher gas price than the pending one.
        assertTrue(mined != null && mined.hash != pending.hash && mined.status == 1 && mined.gasPriceWei > pending.gasPriceWei)
        // The recipient gains exactly the pending amount, so the replacement carried the same
        // value.
        assertEquals(pending.amount, ChainState.balance(1, other, ChainState.NATIVE) - before)
        // The replaced transaction's hash is no longer on the chain: the list keeps only the mined one.
        assertEquals(1, tabTexts(openDetail("ETH"), TransStatus.OUT).count { it == "-0.3 ETH" })
    }

    @Test
    fun pendingTransactionIsCancelledWithNewGas() {
        val before = ChainState.balance(1, other, ChainState.NATIVE)
        val (pending, mined) = replacePending("0.2", speedUp = false)
        // A cancel is a zero-value transaction back to me at the same nonce with a higher gas
        // price.
        assertTrue(mined != null && mined.to.equals(me, true) && mined.amount.signum() == 0 && mined.gasPriceWei > pending.gasPriceWei)
        // The recipient's balance is unchanged because the transfer was replaced.
        assertEquals(before, ChainState.balance(1, other, ChainState.NATIVE))
    }

    @Test
    fun routeWithAnUnknownTokenAddressShowsAnEmptyDetail() {
        ExampleHost.start(app, me)
        StartWallet.openStarted(app)
        // The route receives a token address that the chain has no data for. Its navigation starts
        // the detail activity that started() pops next.
        PNRouter.build(RouterPath.TokenTransactionRecords, TokenTransactionRecordsParams("0x9999999999999999999999999999999999999999")).navigation()
        val detail = Robolectric.buildActivity(WalletTokenDetailActivity::class.java, started()).setup().get()
        idle()
        // Nothing on the chain: a zero balance, the address's first five characters as symbol, no records.
        assertEquals(listOf("Back", "0x999", "More", "0", "≈\$0", "Send", "Receive", "Buy", "Swap", "Bridge", "All", "Out", "In", "Failed") +
            List(4) { "No records found" }, texts(detail))
    }

    @Test
    fun solanaTokenDetailListsASendByStatusAndOpensIt() {
        // The balance is read before sending because the send lowers it. The expected held amount
        // is derived from this value.
        val before = ChainState.balance(ChainInfo.Solana.id, solMe, solUsdc)
        // 1.5 USDC sent from the token's detail, as a user does; the send screen is SendTest's.
        frags(openDetail("USDC", solana = true)).filterIsInstance<WalletTokenDetailSolFragment>().single().binding.btnSend.performClick()
        idle(3)
        val send = Robolectric.buildActivity(WalletSendActivity::class.java, started()).setup().get()
        idle()
        val f = send.supportFragmentManager.fragments.filterIsInstance<WalletSolSendFragment>().single()
        f.binding.etAddress.setText(solOther)
        f.binding.etSendAmount.setText("1.5")
        // These idle rounds let the send fragment react to the typed address and amount before the
        // send button is clicked.
        idle(4)
        f.binding.mcvSend.performClick()
        idle()
        // The detail is opened again so it loads the chain state after the send.
        val detail = openDetail("USDC", solana = true)
        // With six decimals, 1.5 USDC is 1500000 base units. That is subtracted from the earlier
        // balance and formatted as in the EVM test.
        val held = (before - BigInteger("1500000")).toBigDecimal().movePointLeft(6).stripTrailingZeros().toPlainString()
        val t = texts(detail)
        assertTrue(t.toString(), held in t && "≈\$$held" in t)
        assertTrue(tabTexts(detail, TransStatus.OUT).toString(), "-1.5 USDC" in tabTexts(detail, TransStatus.OUT))
        assertEquals(listOf("No records found"), tabTexts(detail, TransStatus.IN))
        assertEquals(listOf("No records found"), tabTexts(detail, TransStatus.FAILED))
        tap(tab(detail, TransStatus.ALL).requireView(), "-1.5 USDC")
        val intent = started()
        assertEquals(WalletTokenTransDetailActivity::class.java.name, intent.component?.className)
        val tx = Robolectric.buildActivity(WalletTokenTransDetailActivity::class.java, intent).setup().get()
        idle()
        // The last Solana transaction from solMe is the send just made. Its hash must appear on
        // the detail.
        val hash = ChainState.txs.last { it.chainId == ChainInfo.Solana.id && it.from == solMe }.hash
        val shown = texts(tx)
        for (s in listOf("Success", hash, solMe, solOther, "-1.5 USDC", "0.000005 SOL")) assertTrue("$s in $shown", shown.any { s in it })
    }
}
