/*
 * Robolectric tests of the home's scan and buy actions. QR pictures are generated with ZXing and
 * saved to the cache, then fed through the scanner's gallery path by calling the picker's result
 * listener directly. The scanner's result is passed back to the home, and the test checks which
 * screen opens (send or the WalletConnect approval) or, for a blank picture, the error toast. The
 * buy tests check the query of the view intent Buy starts and that Buy hides when the host turns
 * pay off. Native graphics mode makes the saved pictures hold real pixels.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import auth.core.adapter.AuthCoreAdapter
import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrBuyTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = StartWallet.idle(20)

    /**
     * The host's start launches the home, and openStarted builds that launched activity for the
     * test.
     */
    private fun home(): Activity {
        ExampleHost.start(app, me)
        return StartWallet.openStarted(app)
    }

    /** A picture file in the gallery: a QR code of [text], or a blank picture when it is null. */
    private fun picture(text: String?): String {
        // A 400×400 white canvas: with null text it stays blank, which the no-QR test relies on.
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            // In ZXing's bit matrix, true marks a dark module. Only those pixels are painted
            // black, so the white background serves as the light modules.
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
            for (y in 0 until 400) for (x in 0 until 400) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        // nanoTime keeps each picture's file name distinct, so several pictures in one test never
        // overwrite each other.
        val file = File(app.cacheDir, "picked-${System.nanoTime()}.png")
        // The quality argument does not matter for PNG, which is lossless, so the saved code is
        // pixel-exact.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** Taps the home's scan button, opens the scanner it started and picks [path] from the gallery. */
    private fun scanFromGallery(home: Activity, path: String): Pair<Intent, ScanQrActivity> {
        home.findViewById<View>(R.id.ivScan).performClick()
        idle()
        // The scanner is started from the home, so its intent is read from the home's shadow; it
        // is returned for delivering the result back.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ScanQrActivity::class.java.name, intent.component?.className)
        val scan = Robolectric.buildActivity(ScanQrActivity::class.java, intent).setup().get()
        // The picker's double-tap guard keeps its last tap time in a static, which outlives a test
        // while Robolectric's clock starts again.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Opens the gallery picker; the listener the scanner hands to the picker is reached
        // through SelectorProviders right after.
        scan.findViewById<View>(R.id.btScanPic).performClick()
        // The picker (a served library) hands the picked picture to the listener the screen gave it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = path }))
        idle()
        // Returns the request intent together with the scanner, because receiveResult needs the
        // original intent to route the result.
        return intent to scan
    }

    @Test
    fun homeScanOfAnAddressPictureOpensSendToIt() {
        val home = home()
        // The QR holds an ethereum: URI with a chain suffix, and the scanner is expected to hand
        // back just the address.
        val (intent, scan) = scanFromGallery(home, picture("ethereum:$other@1"))
        assertTrue(scan.isFinishing)
        val result = shadowOf(scan).resultIntent
        assertEquals(other, result.getStringExtra("QR_SCAN_RESULT"))
        // Delivers the scanner's result to the home as if the scanner had returned, which makes
        // the home start the send screen.
        shadowOf(home).receiveResult(intent, shadowOf(scan).resultCode, result)
        idle()
        val send = shadowOf(app).nextStartedActivity
        assertEquals(WalletSendActivity::class.java.name, send.component?.className)
        val screen = Robolectric.buildActivity(WalletSendActivity::class.java, send).setup().get()
        idle()
        val f = screen.supportFragmentManager.fragments.filterIsInstance<WalletEvmSendFragment>().single()
        // The send screen opens with the scanned address already filled in.
        assertEquals(other, f.binding.etAddress.text.toString())
    }

    @Test
    fun homeScanOfAWalletConnectLinkOpensTheConnectApproval() {
        ExampleHost.start(app, me)
        // Drops the home the host's start launched, so the later openStarted builds the one opened
        // by navigatorWallet after the sign-in.
        shadowOf(app).nextStartedActivity
        // The user signs in through the sign-in service (a stand-in): a Particle wallet, which may use WalletConnect.
        val auth = ParticleConnect.getAdapters().filterIsInstance<AuthCoreAdapter>().single()
        var account: Account? = null
        // The account is captured from the callback; onError is ignored, so a failed sign-in shows
        // up as a null at account!!.
        auth.connect(null, object : ConnectCallback {
            override fun onConnected(a: Account) { account = a }
            override fun onError(error: ConnectError) = Unit
        })
        idle()
        // setWallet suspends, so it runs under runBlocking to finish before the home opens.
        runBlocking { ParticleWallet.setWallet(account!!.publicAddress, auth) }
        PNRouter.navigatorWallet()
        val home = StartWallet.openStarted(app)
        // A wc: pairing link, rendered as a QR picture like any other scanned text.
        val link = "wc:7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9@2?relay-protocol=irn" +
            "&symKey=587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303"
        val (_, scan) = scanFromGallery(home, picture(link))
        assertTrue(scan.isFinishing)
        idle()
        // The scanner finishes and the WalletConnect approval activity is started instead of a
        // send screen.
        assertEquals(WalletConnectDialogActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPictureWithNoQrCodeShowsTheErrorAndTheScannerStays() {
        // A blank picture, so decoding finds no code.
        val (_, scan) = scanFromGallery(home(), picture(null))
        assertFalse(scan.isFinishing)
        // Collects the text of every TextView in a view tree, shown or not, because the toast uses
        // a custom view.
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        // The toast must show the scan error and nothing else; the scanner stays open so the user
        // can try again.
        assertEquals(listOf(scan.getString(R.string.pn_qr_scan_error)), texts(ShadowToast.getLatestToast().view!!))
    }

    @Test
    fun homeBuyOpensTheBuyPageForTheWalletAndChain() {
        val home = home()
        // Buy starts an ACTION_VIEW intent, and its data URI carries the purchase parameters.
        home.findViewById<View>(R.id.btnBuy).performClick()
        val url = Uri.parse(shadowOf(home).nextStartedActivity.apply { assertEquals(Intent.ACTION_VIEW, action) }.dataString)
        assertEquals(me, url.getQueryParameter("walletAddress"))
        // With the default chain, the network is "ethereum" and the coin is ETH.
        assertEquals("ethereum", url.getQueryParameter("network"))
        assertEquals("ETH", url.getQueryParameter("cryptoCoin"))
        // The fiat currency and language come from ParticleNetwork's current settings, so they
        // follow whatever the host configured.
        assertEquals(ParticleNetwork.getFiatCoin().value, url.getQueryParameter("fiatCoin"))
        assertEquals(ParticleNetwork.getLanguage().locale.toString(), url.getQueryParameter("language"))
    }

    @Test
    fun buyIsHiddenWhenTheHostDisablesPay() {
        ExampleHost.start(app, me)
        // Set before the home is built, so the home reads it while laying out.
        ParticleWallet.setPayDisabled(true)
        val home = StartWallet.openStarted(app)
        // The whole Buy container is GONE, not just the button.
        assertEquals(View.GONE, home.findViewById<View>(R.id.llBuy).visibility)
    }
}
