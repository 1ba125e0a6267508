package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zendetor.api.ChainState
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.iaa.LocalAAService
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.browser.webinterface.WebAppInterface
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.nft_detail.WalletNftDetailActivity
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendActivity
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The AA fee choice as a send in AA mode reaches it (the NFT send screen of the wallet's smart account), and the
 * smart account's deploy when a DApp connects in AA mode.
 */
@RunWith(RobolectricTestRunner::class)
class AaFeeTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var smart: String
    /** The send screen's request that opened the fee choice; its result goes back under it. */
    private lateinit var request: Intent

    /** The model viewer's render callback re-posts itself each frame: frames then come as the clock advances, not all at once. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    private fun idle(times: Int = 20) = StartWallet.idle(times)

    private fun tap(root: View, text: String) = StartWallet.tap(root, text)

    private fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun held(owner: String, contract: String) =
        ChainState.nfts.filter { it.owner.equals(owner, true) && it.contract.equals(contract, true) }.sumOf { it.balance }

    /**
     * AA mode on; the smart account holds a new NFT, [eth] wei and [usdtUnits] of USDT. Opens the NFT from
     * the home, its send screen, types the recipient and taps Send: the fee choice opens.
     */
    private fun sendInAaMode(contract: String, eth: String, usdtUnits: String): Pair<EvmWalletNftDetailSendFragment, AAFeeChoiceActivity> {
        ExampleHost.start(app, me)
        ParticleNetwork.getAAService().enableAAMode()
        smart = ParticleNetwork.getAAService().getSmartAddress(me)!!
        ChainState.credit(1, smart, ChainState.NATIVE, BigInteger(eth))
        ChainState.credit(1, smart, usdt, BigInteger(usdtUnits))
        // Named after its contract: a cancelled send leaves an earlier test's card on the smart account.
        val name = "Card ${contract.takeLast(1)}"
        ChainState.nfts.add(ChainState.Nft(1, smart, contract, "1", name, "TOT", "", "A card.", 1, false))
        val home = StartWallet.openStarted(app)
        tap(home.window.decorView, "Collection")
        tap(home.window.decorView, name)
        val detail = next(WalletNftDetailActivity::class.java)
        (detail.supportFragmentManager.fragments.filterIsInstance<EvmWalletNftDetailFragment>().single().binding as NftDetailBinding2)
            .mcvPreview.performClick()
        idle()
        val f = next(EvmWalletNftDetailSendActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<EvmWalletNftDetailSendFragment>().single()
        f.binding.etAddress.setText(other)
        idle()
        f.binding.mcvSend.performClick()
        idle()
        request = shadowOf(f.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(AAFeeChoiceActivity::class.java.name, request.component?.className)
        val fee = Robolectric.buildActivity(AAFeeChoiceActivity::class.java, request).setup().get()
        idle()
        return f to fee
    }

    /** Taps the fee row named [name] (if given) and Send on the sheet, and hands its result back to the send screen. */
    private fun choose(f: EvmWalletNftDetailSendFragment, fee: AAFeeChoiceActivity, name: String?): Int {
        val sheet = fee.supportFragmentManager.fragments.filterIsInstance<AaFeeChoiceFragment>().single()
        name?.let { tap(sheet.requireView(), it) }
        sheet.requireView().findViewById<View>(R.id.mcvSend).performClick()
        idle()
        val result = shadowOf(fee)
        shadowOf(f.requireActivity()).receiveResult(request, result.resultCode, result.resultIntent ?: Intent())
        idle()
        return result.resultCode
    }

    @Test
    fun tokenFeeChoiceSendsAndPaysThePaymasterInUsdt() {
        val nft = "0x8888888888888888888888888888888888888881"
        val (f, fee) = sendInAaMode(nft, "0", "50000000")
        val paymaster = ChainState.balance(1, LocalAAService.TOKEN_PAYMASTER, usdt)
        assertEquals(503, choose(f, fee, "USDT"))
        assertEquals(1, held(other, nft))
        assertTrue(ChainState.balance(1, LocalAAService.TOKEN_PAYMASTER, usdt) > paymaster)
    }

    @Test
    fun nativeFeeChoiceSendsAndPaysInEth() {
        val nft = "0x8888888888888888888888888888888888888882"
        val (f, fee) = sendInAaMode(nft, "100000000000000000", "0")
        val eth = ChainState.balance(1, smart, ChainState.NATIVE)
        assertEquals(500, choose(f, fee, "ETH"))
        assertEquals(1, held(other, nft))
        assertTrue(ChainState.balance(1, smart, ChainState.NATIVE) < eth)
    }

    @Test
    fun closingTheChoiceCancelsTheSend() {
        val nft = "0x8888888888888888888888888888888888888883"
        val (f, fee) = sendInAaMode(nft, "100000000000000000", "0")
        val sheet = fee.supportFragmentManager.fragments.filterIsInstance<AaFeeChoiceFragment>().single()
        sheet.requireView().findViewById<View>(R.id.close).performClick()
        idle()
        val result = shadowOf(fee)
        assertEquals(502, result.resultCode)
        shadowOf(f.requireActivity()).receiveResult(request, result.resultCode, Intent())
        idle()
        assertEquals(1, held(smart, nft))
        assertTrue(f.binding.mcvSend.isClickable)
    }

    @Test
    fun anOptionTheBalanceCannotPayIsNotSelectable() {
        val nft = "0x8888888888888888888888888888888888888884"
        // No ETH on the smart account: the ETH row can't be chosen, so Send keeps the gasless preselection.
        val (f, fee) = sendInAaMode(nft, "0", "0")
        assertEquals(501, choose(f, fee, "ETH"))
        assertEquals(1, held(other, nft))
    }

    @Test
    fun withNoGaslessQuoteSendPaysWithTheFirstTokenTheBalanceCovers() {
        val nft = "0x8888888888888888888888888888888888888885"
        val usdc = "0xA0b86991c6218b36c1d19D4a2e9Eb0cE3606eB48"
        // The smart account holds USDC only: neither ETH nor USDT (the first token quote) can pay.
        val account = LocalAAService().getSmartAddress(me)!!
        for (t in listOf(ChainState.NATIVE, usdt)) ChainState.credit(1, account, t, -ChainState.balance(1, account, t))
        ChainState.credit(1, account, usdc, BigInteger("50000000"))
        val (f, _) = sendInAaMode(nft, "0", "0")
        // A paymaster that offers no gasless: the same quotes without it.
        val quotes = request.getParcelableExtra<FeeQuotesResult>("FeeQuotesResult")!!
        request.putExtra("FeeQuotesResult", quotes.copy(verifyingPaymasterGasless = null))
        val fee = Robolectric.buildActivity(AAFeeChoiceActivity::class.java, request).setup().get()
        idle()
        val paymaster = ChainState.balance(1, LocalAAService.TOKEN_PAYMASTER, usdc)
        assertEquals(503, choose(f, fee, null))
        assertEquals(1, held(other, nft))
        assertTrue(ChainState.balance(1, LocalAAService.TOKEN_PAYMASTER, usdc) > paymaster)
    }

    @Test
    fun connectingADAppInAaModeDeploysTheSmartAccountFirst() {
        ExampleHost.start(app, me)
        val aa = ParticleNetwork.getAAService()
        aa.enableAAMode()
        StartWallet.openStarted(app)
        assertFalse(runBlocking { aa.isDeploy(me) })
        ParticleWallet.navigatorDAppBrowser("https://dapp.example")
        val browser = next(DAppBrowserActivity::class.java)
        val page = browser.supportFragmentManager.fragments.filterIsInstance<DAppBrowserFragment>().single()
        // The page's script asks for the accounts, as window.ethereum.request does through the bridge.
        val bridge = shadowOf(page.binding.browser).getJavascriptInterface("_particle_") as WebAppInterface
        bridge.postRequest("""{"id":7,"name":"eth_requestAccounts","network":"ethereum","origin":"https://dapp.example",""" +
            """"object":{"method":"eth_requestAccounts","params":[]}}""")
        idle()
        val approve = page.childFragmentManager.fragments.filterIsInstance<ConnectApproveFragment>().single()
        approve.requireView().findViewById<View>(R.id.btConnect).performClick()
        idle()
        val deploy = approve.childFragmentManager.fragments.filterIsInstance<AADeployFragment>().single()
        deploy.requireView().findViewById<View>(R.id.btDeploy).performClick()
        idle()
        request = shadowOf(browser).nextStartedActivityForResult.intent
        assertEquals(AAFeeChoiceActivity::class.java.name, request.component?.className)
        val fee = Robolectric.buildActivity(AAFeeChoiceActivity::class.java, request).setup().get()
        idle()
        fee.supportFragmentManager.fragments.filterIsInstance<AaFeeChoiceFragment>().single()
            .requireView().findViewById<View>(R.id.mcvSend).performClick()
        idle()
        shadowOf(browser).receiveResult(request, shadowOf(fee).resultCode, shadowOf(fee).resultIntent ?: Intent())
        idle()
        assertTrue(runBlocking { aa.isDeploy(me) })
        val answer = shadowOf(page.binding.browser).lastEvaluatedJavascript.orEmpty()
        assertTrue(answer, answer.contains(aa.getSmartAddress(me)!!, true))
    }
}
