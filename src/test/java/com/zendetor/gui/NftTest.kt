/*
 * Robolectric UI tests that drive the wallet's NFT screens end to end. Each flow starts the
 * example host, opens the home's Collection tab, taps an NFT into its detail and from there opens
 * the send screen, then checks the NFT records in ChainState and whether the screens finish. The
 * helpers chain together: openDetail feeds openSend, and openSolSend does the same for Solana.
 * Each step pops the next started intent from the application shadow and builds that activity, so
 * the calls must run in the order the app launches screens. Tests that send an NFT add one of
 * their own to ChainState.nfts before opening the wallet.
 */
package com.zendetor.gui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.zendetor.api.ChainState
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.nft_detail.WalletNftDetailActivity
import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendActivity
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendActivity
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.ui.wallet.WalletMainActivity
import java.net.InetAddress
import java.net.InetSocketAddress
import java.math.BigInteger
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class NftTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    /**
     * Contract that the ERC-1155 tests read balances of after sending the "Field Notes" NFT from
     * its send screen.
     */
    private val notes = "0x4444444444444444444444444444444444444444"
    private val app = RuntimeEnvironment.getApplication()

    /** The model viewer's render callback re-posts itself each frame: frames then come as the clock advances, not all at once. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /**
     * Pumps the main looper through StartWallet; the default of 20 passes lets chained posts and
     * coroutine steps settle, while smaller counts are used between field edits.
     */
    private fun idle(times: Int = 20) = StartWallet.idle(times)

    /** Each test's homes close at its end, as the user leaving the wallet would (a left home's NFT list would follow the next test's chain). */
    private val homes = mutableListOf<ActivityController<WalletMainActivity>>()

    /**
     * Builds whatever activity the host's start launched, so ExampleHost.start must come first or
     * there is no intent to build. setup() runs create, start and resume, and the controller is
     * recorded so leave() can destroy the home.
     */
    private fun openHome(): WalletMainActivity =
        Robolectric.buildActivity(WalletMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { homes += it; idle() }.get()

    /**
     * Each home goes through pause, stop and destroy in that order, which is the lifecycle order
     * Robolectric controllers expect.
     */
    @After
    fun leave() = homes.forEach { it.pause().stop().destroy() }

    /**
     * Depth-first search returning the first shown TextView whose text contains the given piece. A
     * partial match is enough, so "Lantern" finds "Lantern #3". A hidden view returns null at
     * once, so a whole hidden subtree is skipped.
     */
    private fun find(v: View, text: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().contains(text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text's nearest clickable view, as a finger on it would. */
    private fun tap(a: Activity, text: String) {
        // On a miss, the failure message lists every shown text, which makes a renamed label easy
        // to spot.
        var v: View = requireNotNull(find(a.window.decorView, text)) { "no '$text' in ${StartWallet.shownTexts(a.window.decorView)}" }
        // Listeners often sit on a row container rather than on the TextView itself, so the walk
        // climbs parents until it reaches a view that has one.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one launch. The
     * assert fails fast if the app started a different screen than the test expects.
     */
    private fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** Starts the wallet, opens the NFT tab and taps the NFT named [name]. */
    private fun openDetail(name: String): WalletNftDetailActivity {
        ExampleHost.start(app, me)
        val home = openHome()
        // Switches the home to its NFT tab before the NFT's name can be found and tapped.
        tap(home, "Collection")
        tap(home, name)
        return next(WalletNftDetailActivity::class.java)
    }

    /**
     * Sums the balance of every record matching owner and contract, ignoring case, so mixed-case
     * and lower-case forms of the same EVM address count together.
     */
    private fun held(owner: String, contract: String) =
        ChainState.nfts.filter { it.owner.equals(owner, true) && it.contract.equals(contract, true) }.sumOf { it.balance }

    /** Opens the send screen from the NFT's detail (its send card). */
    private fun openSend(name: String): Pair<WalletNftDetailActivity, EvmWalletNftDetailSendFragment> {
        val detail = openDetail(name)
        // single() fails the test if the detail shows no EVM detail fragment or more than one.
        val f = detail.supportFragmentManager.fragments.filterIsInstance<EvmWalletNftDetailFragment>().single()
        (f.binding as NftDetailBinding2).mcvPreview.performClick()
        idle()
        val send = next(EvmWalletNftDetailSendActivity::class.java)
        return detail to send.supportFragmentManager.fragments.filterIsInstance<EvmWalletNftDetailSendFragment>().single()
    }

    /**
     * The address is entered and idled on first so its validation settles before the amount. The
     * amount is optional because an ERC-721 send is made without typing one. idle(4) lets the
     * amount's handling run before Send is tapped.
     */
    private fun EvmWalletNftDetailSendFragment.send(to: String, amount: String? = null) {
        binding.etAddress.setText(to)
        idle()
        amount?.let { binding.etAmount.setText(it) }
        idle(4)
        binding.mcvSend.performClick()
        idle()
    }

    @Test
    fun detailShowsNameDescriptionAndAttributes() {
        val detail = openDetail("Harbor Light")
        val t = StartWallet.shownTexts(detail.window.decorView)
        // The attributes are matched as substrings because their rows may show a trait name next
        // to the value.
        assertTrue(t.toString(), "Harbor Light #7" in t && "A lighthouse at dusk." in t && t.any { "Dusk" in it } && t.any { "Amber" in it })
    }

    @Test
    fun nftWith3dModelIsDownloadedAndLoadedIntoTheViewer() {
        // A minimal glTF document whose only buffer is referenced by URI; just the JSON is served.
        val gltf = """{"asset":{"version":"2.0"},"buffers":[{"uri":"cube.bin","byteLength":8}]}""".toByteArray()
        // Port 0 lets the system pick a free port on loopback, so parallel runs or a busy port do
        // not collide.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/cube.gltf") { ex ->
            ex.sendResponseHeaders(200, gltf.size.toLong()); ex.responseBody.use { it.write(gltf) }
        }
        server.start()
        // The URL is built from the address and port the server actually bound.
        val url = "http://${server.address.address.hostAddress}:${server.address.port}/cube.gltf"
        // The final argument carries the model URL, which is expected to make the detail switch to
        // its 3D viewer.
        ChainState.nfts.add(ChainState.Nft(1, me, "0x5555555555555555555555555555555555555555", "1", "Cube", "CUBE", "", "A model.", 1, false, url))
        try {
            val detail = openDetail("Cube")
            val f = detail.supportFragmentManager.fragments.filterIsInstance<EvmWalletNftDetailFragment>().single()
            // The model view is checked before idling, so it must be shown as soon as the detail
            // lays out. The image is hidden and the asset loaded only after the download
            // completes.
            assertEquals(View.VISIBLE, f.binding.svGltf.visibility)
            idle()
            assertEquals(View.GONE, f.binding.ivNFT.visibility)
            // A non-null asset means the viewer parsed the downloaded glTF.
            assertNotNull(f.modelViewer.asset)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun erc721IsSentAndTheDetailCloses() {
        // An NFT of its own, so the seeded ones stay with the wallet for the other tests here.
        val lantern = "0x6666666666666666666666666666666666666666"
        ChainState.nfts.add(ChainState.Nft(1, me, lantern, "3", "Lantern #3", "LAN", "", "A lantern.", 1, false))
        val (detail, f) = openSend("Lantern")
        // No amount is passed, since the whole single token moves.
        f.send(other)
        assertEquals(0, held(me, lantern))
        assertEquals(1, held(other, lantern))
        // Both the detail screen and the send screen must be finishing, so the user lands back on
        // the list.
        assertTrue(detail.isFinishing && f.requireActivity().isFinishing)
    }

    @Test
    fun erc1155SendsTheTypedAmountAndAnAmountAboveTheHeldCountIsCut() {
        val (_, f) = openSend("Field Notes")
        val mine = held(me, notes)
        val theirs = held(other, notes)
        // An amount above the held count is rewritten to the held count. For example, with 3 held,
        // typing 8 leaves "3" in the field.
        f.binding.etAmount.setText("${mine + 5}")
        assertEquals("$mine", f.binding.etAmount.text.toString())
        // The send itself then moves the typed 2, and both sides' balances change by exactly that.
        f.send(other, "2")
        assertEquals(mine - 2, held(me, notes))
        assertEquals(theirs + 2, held(other, notes))
    }

    @Test
    fun invalidRecipientIsRefused() {
        val (_, f) = openSend("Field Notes")
        val mine = held(me, notes)
        // A too-short address is refused with the address-incorrect error on the address field.
        f.send("0x1234", "1")
        assertEquals(f.getString(R.string.pn_address_incorrect), f.binding.etAddress.error)
        // Clearing the error makes the next assertion see only the error from the second attempt.
        f.binding.etAddress.error = null
        // Sending to the wallet's own address passes the format check but is refused as a failed
        // trade, and nothing moves.
        f.send(me, "1")
        assertEquals(f.getString(R.string.pn_trade_failed), f.binding.etAddress.error)
        assertEquals(mine, held(me, notes))
    }

    /** The colour at the middle of the NFT tab's image for [name], as drawn. */
    private fun imageColour(home: Activity, name: String): Int {
        // Starts from the row's text and climbs until an ancestor contains the icon, so it reads
        // the icon of the same row.
        var row: View = requireNotNull(find(home.window.decorView, name))
        while (row.findViewById<View?>(R.id.ivIcon) == null) row = row.parent as View
        val icon = row.findViewById<ImageView>(R.id.ivIcon)
        // Drawing the icon into a bitmap gives real pixels only under native graphics mode, which
        // the calling test sets.
        val bitmap = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888)
        icon.draw(Canvas(bitmap))
        return bitmap.getPixel(icon.width / 2, icon.height / 2)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hidingSuspiciousNftsShowsTheScamMarkOnTheNftTab() {
        // The scam flag is what the manage screen's suspicious-NFT toggle is expected to act on.
        ChainState.nfts.add(ChainState.Nft(1, me, "0x7777777777777777777777777777777777777777", "9", "Free Mint", "FREE", "", "Claim now.", 1, false,
            scam = true))
        ExampleHost.start(app, me)
        // The home is kept under its controller: it goes to the background while the manage screen is shown.
        val homeScreen = Robolectric.buildActivity(WalletMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { homes += it }
        val home = homeScreen.get()
        idle()
        tap(home, "Collection")
        val scamRed = 0xFFD93036.toInt()
        // Before the toggle, the scam NFT's icon is drawn without the red mark.
        assertFalse(imageColour(home, "Free Mint") == scamRed)
        home.findViewById<View>(R.id.ivAddToken).performClick()
        val manage = next(WalletNftManageActivity::class.java)
        // The home is moved to the background by hand, as the system would do while the manage
        // screen covers it.
        homeScreen.pause().stop()
        manage.findViewById<View>(R.id.ivHiddenSuspiciousNFT).performClick()
        manage.findViewById<View>(R.id.ivClose).performClick()
        // Closing the manage screen must finish it, as the user returning to the wallet would.
        assertTrue(manage.isFinishing)
        // Restarting and resuming the same home is where the list is expected to pick up the new
        // setting.
        homeScreen.restart().resume()
        idle()
        assertEquals(scamRed, imageColour(home, "Free Mint"))
        // Only the flagged NFT gets the mark; an ordinary NFT's icon stays unmarked.
        assertFalse(imageColour(home, "Harbor Light") == scamRed)
    }

    private val solMe = "2btLJAAb1S3x6hZYdVyAePjqtQYi2ZBSRGy4569RZu8h"
    private val solOther = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
    /**
     * Mint of the Solana NFT that the refusal test expects to stay with the wallet.
     */
    private val tidePool = "93cB3oJqmu87u4XhzXf5RGmsnKUzkoD6mV11Fuui9JUX"

    /** Starts a Solana wallet as SendTest does, opens its NFT tab, the NFT named [name] and (its card) the send screen. */
    private fun openSolSend(name: String): Pair<WalletNftDetailActivity, SolWalletNftDetailSendFragment> {
        ExampleHost.start(app, solMe)
        val home = openHome()
        tap(home, "Collection")
        tap(home, name)
        val detail = next(WalletNftDetailActivity::class.java)
        val f = detail.supportFragmentManager.fragments.filterIsInstance<SolWalletNftDetailFragment>().single()
        (f.binding as NftDetailBindingImpl).nftCard.performClick()
        idle()
        val send = next(SolWalletNftDetailSendActivity::class.java)
        return detail to send.supportFragmentManager.fragments.filterIsInstance<SolWalletNftDetailSendFragment>().single()
    }

    /**
     * Mirrors the EVM send helper without an amount step, since one NFT moves. idle(4) lets the
     * recipient field settle before the tap.
     */
    private fun SolWalletNftDetailSendFragment.send(to: String) {
        binding.d.setText(to)
        idle(4)
        binding.n.performClick()
        idle()
    }

    /**
     * Plain equality, since base58 addresses are case-sensitive, unlike the EVM helper above.
     */
    private fun solHeld(owner: String, mint: String) = ChainState.nfts.filter { it.owner == owner && it.contract == mint }.sumOf { it.balance }

    /**
     * The wallet's native SOL balance in lamports, read from ChainState for the Solana chain.
     */
    private fun lamports(owner: String) = ChainState.balance(ChainInfo.Solana.id, owner, ChainState.NATIVE)

    @Test
    fun solanaNftIsShownSentForTheFeeAndTheDetailCloses() {
        // An NFT of its own, so the seeded one stays with the wallet for the other test here.
        val seaGlass = "AA5E3qsEzTuVVR8UFePP2pYPmjzswHy2Rm9JqcfKHEEM"
        ChainState.nfts.add(ChainState.Nft(ChainInfo.Solana.id, solMe, seaGlass, "1", "Sea Glass #1", "SEA", "", "Worn smooth.", 1, false,
            attributes = listOf("Colour" to "Green")))
        val (detail, f) = openSolSend("Sea Glass")
        val t = StartWallet.shownTexts(detail.window.decorView)
        // The detail must show the name, the description and the attribute value before the send.
        assertTrue(t.toString(), "Sea Glass #1" in t && "Worn smooth." in t && t.any { "Green" in it })
        val before = lamports(solMe)
        f.send(solOther)
        assertEquals(0, solHeld(solMe, seaGlass))
        assertEquals(1, solHeld(solOther, seaGlass))
        // The sender's lamports drop by exactly 5000, so sending the NFT costs that fee and
        // nothing more.
        assertEquals(BigInteger.valueOf(5000), before - lamports(solMe))
        assertTrue(detail.isFinishing && f.requireActivity().isFinishing)
    }

    /**
     * The latest toast's text; Solana send errors surface there rather than on a field.
     */
    private fun toast() = StartWallet.toast()

    @Test
    fun invalidOrOwnSolanaRecipientIsRefusedByAToast() {
        // The seeded Tide Pool NFT is used because this test moves nothing.
        val (_, f) = openSolSend("Tide Pool")
        f.send("0x1234")
        assertEquals(f.getString(R.string.pn_address_incorrect), toast())
        f.send(solMe)
        assertEquals(f.getString(R.string.pn_trade_failed), toast())
        // Both refusals leave the NFT with the wallet.
        assertEquals(1, solHeld(solMe, tidePool))
    }
}
