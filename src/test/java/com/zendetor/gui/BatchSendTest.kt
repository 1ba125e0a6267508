/*
 * Robolectric tests of batch sending tokens and NFTs from an account-abstraction smart account.
 * `openBatch` starts the host, enables AA mode, credits the smart address on chain 1 in
 * `ChainState`, then opens a batch card on home. Amounts or NFTs are picked in a choice fragment,
 * `confirm` types the recipient and taps Send, and `payFee` plays the fee-choice activity and
 * passes its result back to the confirm screen. Outcomes are checked as balance differences
 * measured before and after, so earlier credits in `ChainState` don't skew them.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zendetor.api.ChainState
import com.zendetor.base.ParticleNetwork
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.ui.batch_operate.BatchOperateActivity
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import java.math.BigInteger
import org.greenrobot.eventbus.EventBus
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
class BatchSendTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by `openBatch`. Because it is `lateinit`, reading it before that call throws.
     */
    private lateinit var smart: String

    /**
     * Defaults to 20 rounds; steps right after typing an amount pass 4.
     */
    private fun idle(times: Int = 20) = StartWallet.idle(times)

    private fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        // The safe calls make a missing started activity fail the assertion with a null class
        // name.
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** Starts the wallet in AA mode with a funded smart account and taps a batch card of the Tool tab. */
    private fun openBatch(card: Int): BatchOperateActivity {
        ExampleHost.start(app, me)
        ParticleNetwork.getAAService().enableAAMode()
        // The smart address is derived from `me`, so the earlier `getSmartAddress` call in the NFT
        // test returns this same value.
        smart = ParticleNetwork.getAAService().getSmartAddress(me)!!
        // Credits 1000000000000000000 native units, which is 1 at 18 decimals (0.1 later maps to
        // 100000000000000000), and 100000000 of `usdt`, which is 100 at 6 decimals (12.5 maps to
        // 12500000).
        ChainState.credit(1, smart, ChainState.NATIVE, BigInteger("1000000000000000000"))
        ChainState.credit(1, smart, usdt, BigInteger("100000000"))
        val home = StartWallet.openStarted(app)
        // Posted after AA mode is on so the already open home redraws for AA before the card is
        // clicked.
        EventBus.getDefault().post(AAModeChangeEvent())
        idle()
        home.findViewById<View>(card).performClick()
        return next(BatchOperateActivity::class.java)
    }

    /**
     * `single()` requires exactly one fragment of type F at the top level of the batch activity.
     */
    private inline fun <reified F> BatchOperateActivity.choice(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The amount field of the token row with [symbol]. */
    private fun BatchSendTokenChoiceFragment.amountOf(symbol: String): EditText {
        // `indexOfFirst` gives -1 for an unknown symbol. The view holder lookup then returns null
        // and `!!` throws. The row must also be laid out to have a holder.
        val i = adapter.data.indexOfFirst { it.tokenInfoJoinSplTokenRates.symbol == symbol }
        return binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.etUiAmount)
    }

    /** Types the recipient on the confirm screen and taps Send. */
    private fun confirm(to: String): BatchSendConfirmActivity {
        val c = next(BatchSendConfirmActivity::class.java)
        c.binding.etAddress.setText(to)
        idle()
        c.binding.mcvSend.performClick()
        idle()
        return c
    }

    private fun payFee(c: BatchSendConfirmActivity) {
        // The fee chooser is started for result by the confirm screen, so the request is read from
        // that activity's shadow, not the application's.
        val request = shadowOf(c).nextStartedActivityForResult
        assertEquals(AAFeeChoiceActivity::class.java.name, request.intent.component?.className)
        val fee = Robolectric.buildActivity(AAFeeChoiceActivity::class.java, request.intent).setup().get()
        idle()
        val sheet = fee.supportFragmentManager.fragments.filterIsInstance<AaFeeChoiceFragment>().single()
        sheet.requireView().findViewById<View>(R.id.mcvSend).performClick()
        idle()
        val result = shadowOf(fee)
        // A fee activity that set no result intent gets an empty `Intent`, so `receiveResult`
        // still receives one.
        shadowOf(c).receiveResult(request.intent, result.resultCode, result.resultIntent ?: Intent())
        idle()
    }

    @Test
    fun tokensAreBatchSentWithTheAaFeeChoice() {
        val batch = openBatch(R.id.mcvTokenBatchSend)
        val f = batch.choice<BatchSendTokenChoiceFragment>()
        val ethBefore = ChainState.balance(1, other, ChainState.NATIVE)
        val usdtBefore = ChainState.balance(1, other, usdt)
        f.amountOf("ETH").setText("0.1")
        f.amountOf("USDT").setText("12.5")
        idle(4)
        f.binding.mcvSend.performClick()
        val c = confirm(other)
        payFee(c)
        // The recipient gains exactly the typed amounts in smallest units: 0.1 becomes
        // 100000000000000000, and 12.5 becomes 12500000.
        assertEquals(BigInteger("100000000000000000"), ChainState.balance(1, other, ChainState.NATIVE) - ethBefore)
        assertEquals(BigInteger("12500000"), ChainState.balance(1, other, usdt) - usdtBefore)
        // A completed send closes both the confirm screen and the batch screen.
        assertTrue(c.isFinishing && batch.isFinishing)
    }

    private fun toast() = StartWallet.toast()

    /**
     * Sums the `balance` of every NFT record whose owner and contract match, ignoring case.
     */
    private fun held(owner: String, contract: String) =
        ChainState.nfts.filter { it.owner.equals(owner, true) && it.contract.equals(contract, true) }.sumOf { it.balance }

    /** The row of the NFT named [name] in the NFT choice. */
    private fun BatchSendNFTChoiceFragment.row(name: String): View {
        val i = adapter.data.indexOfFirst { it.nftInfo.nftName == name }
        return binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun nftsAreBatchSentWithTheAaFeeChoice() {
        val card = "0x9999999999999999999999999999999999999991"
        val editions = "0x9999999999999999999999999999999999999992"
        ExampleHost.start(app, me)
        val s = ParticleNetwork.getAAService().getSmartAddress(me)!!
        ChainState.nfts.add(ChainState.Nft(1, s, card, "1", "Postcard", "PC", "", "", 1, false))
        // Editions is held with a balance of 3 and Postcard with 1, which the final holdings check
        // against.
        ChainState.nfts.add(ChainState.Nft(1, s, editions, "4", "Editions", "ED", "", "", 3, true))
        val batch = openBatch(R.id.mcvNFTBatchSend)
        val f = batch.choice<BatchSendNFTChoiceFragment>()
        f.row("Postcard").findViewById<View>(R.id.tvAdd).performClick()
        // Two taps on add choose 2 of Editions: the recipient ends with 2 and the smart account
        // keeps 3 − 2 = 1.
        repeat(2) { f.row("Editions").findViewById<View>(R.id.tvAdd).performClick() }
        idle(4)
        f.binding.mcvSend.performClick()
        val c = confirm(other)
        payFee(c)
        assertEquals(1, held(other, card))
        assertEquals(2, held(other, editions))
        assertEquals(1, held(smart, editions))
        assertTrue(c.isFinishing && batch.isFinishing)
    }

    @Test
    fun nothingChosenKeepsNextDisabledAndAnAmountAboveTheBalanceIsCut() {
        val f = openBatch(R.id.mcvTokenBatchSend).choice<BatchSendTokenChoiceFragment>()
        // Next stays disabled while no amount is entered.
        assertFalse(f.binding.mcvSend.isEnabled)
        val usdt = f.amountOf("USDT")
        val max = f.adapter.data.first { it.tokenInfoJoinSplTokenRates.symbol == "USDT" }.uiAmountMax
        usdt.setText("1000000")
        idle(4)
        // An amount above the balance is rewritten to the row's `uiAmountMax` text.
        assertEquals(max, usdt.text.toString())
        assertTrue(f.binding.mcvSend.isEnabled)
        // "0" counts as nothing chosen and disables Next again.
        usdt.setText("0")
        idle(4)
        assertFalse(f.binding.mcvSend.isEnabled)
    }

    @Test
    fun invalidRecipientIsRefused() {
        val f = openBatch(R.id.mcvTokenBatchSend).choice<BatchSendTokenChoiceFragment>()
        f.amountOf("USDT").setText("1")
        idle(4)
        f.binding.mcvSend.performClick()
        val before = ChainState.balance(1, smart, usdt)
        val c = confirm("0x1234")
        assertTrue(toast(), c.getString(R.string.pn_address_incorrect) in toast())
        // A well-formed address, here the sending account itself, passes the address check, but
        // the send then shows the trade-failed toast.
        c.binding.etAddress.setText(smart)
        c.binding.mcvSend.performClick()
        idle()
        assertTrue(toast(), c.getString(R.string.pn_trade_failed) in toast())
        // No fee screen was started and the smart account's balance is unchanged.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(before, ChainState.balance(1, smart, usdt))
    }
}
