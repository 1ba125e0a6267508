/*
 * Robolectric tests of the receive sheet. It is opened from the home, from a token detail and
 * through the router. Each test checks that the address is shown both as text and as a QR code,
 * decoded with ZXing from the dialog's own drawn pixels. Other tests cover the copy button, the
 * token row, the Binance deposit flow with its install check and deep link, and the manifest entry
 * that catches Binance's return link. The sheet is a fragment found by type in the hosting
 * activity's fragment manager.
 */
package com.zendetor.gui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zendetor.base.ParticleNetwork
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.binance.BinanceNotInstallDialog
import com.zendetor.gui.ui.binance.BinanceRedirectActivity
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import network.particle.chains.ChainInfo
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The fixed screen qualifier gives the sheet a known size, and native graphics makes the drawn QR
 * pixels real, so decoding is repeatable.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ReceiveTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = StartWallet.idle(20)

    /** The text zxing reads from the QR code on the sheet's screen, as drawn (its window's own pixels). */
    private fun decode(sheet: WalletReceiveFragment): String {
        // The sheet is a dialog with a window of its own, so the activity's window would not
        // contain the QR code.
        val root = sheet.dialog!!.window!!.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // TRY_HARDER makes ZXing search more thoroughly; if no code is found, decode throws,
        // failing the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
    }

    /**
     * single() fails if the sheet is missing or shown twice.
     */
    private fun sheetOf(a: FragmentActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<WalletReceiveFragment>().single()

    /** The receive sheet shows the address, in words and as a QR code read from the screen. */
    private fun assertShowsAddress(sheet: WalletReceiveFragment, address: String = me) {
        // The text and the decoded QR are each compared to the full address, so a shortened or
        // wrongly encoded address fails.
        assertEquals(address, sheet.binding.address.text.toString())
        assertEquals(address, decode(sheet))
    }

    private fun openReceiver(): WalletReceiverActivity {
        // The receive screen is always started through the application, so its intent is taken
        // from there and checked before it is built.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WalletReceiverActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(WalletReceiverActivity::class.java, intent).setup().get()
        idle()
        return screen
    }

    @Test
    fun homeReceiveShowsTheAddressAndItsQrCodeAndCopies() = receive(me)

    /**
     * Same flow as the EVM case, with a Tron T-address given to the host.
     */
    @Test
    fun tronReceiveShowsTheTAddressAndItsQrCodeAndCopies() = receive("TLfuw4tRywtxCusvTudbjf7PbcXjfe7qrw")

    private fun receive(address: String) {
        // The host is started with the address under test, so the sheet is expected to show
        // exactly that address.
        ExampleHost.start(app, address)
        val home = StartWallet.openStarted(app)
        home.findViewById<View>(R.id.btnReceive).performClick()
        idle()
        val sheet = sheetOf(openReceiver())
        assertShowsAddress(sheet, address)
        sheet.binding.btnCopy.performClick()
        // The copy button must put the full address on the system clipboard as the first clip
        // item.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals(address, clip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun tokenDetailReceiveShowsTheAddressAndItsQrCodeAndKeepsItsToken() {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app)
        // Opens USDT's token detail; its receive sheet opens inside the detail activity rather
        // than as a new screen.
        StartWallet.tap(home.window.decorView, "USDT")
        val detail = Robolectric.buildActivity(WalletTokenDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        detail.findViewById<View>(R.id.btnReceive).performClick()
        idle()
        val sheet = sheetOf(detail)
        assertShowsAddress(sheet)
        // A finger's tap on the token row (no arrow shown) opens no token picker here.
        val row = sheet.binding.llTokenChange
        // No arrow on the token row, since the sheet was opened for a fixed token.
        assertFalse(sheet.binding.ivTokenArrow.isShown)
        // Real down and up touches at the row's centre reach touch listeners, which performClick
        // would skip.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.width / 2f, row.height / 2f, 0))
        idle()
        // Drains every activity started for a result and requires that none of them is the token
        // picker.
        assertNull(generateSequence { shadowOf(detail).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == WalletChoiceTokensActivity::class.java.name })
    }

    @Test
    fun navigatorReceiveShowsTheAddressAndNoBinanceBlockOnAChainWithoutIt() {
        ExampleHost.start(app, me)
        StartWallet.openStarted(app)
        // The chain is switched after the home opens, and the router then opens the receive screen
        // for that chain.
        ParticleNetwork.setChainInfo(ChainInfo.BNBChain)
        PNRouter.navigatorReceive()
        val sheet = sheetOf(openReceiver())
        assertShowsAddress(sheet)
        // On this chain, the Binance deposit card is not shown.
        assertFalse(sheet.binding.mcvBinance.isShown)
    }

    @Test
    fun binanceDepositOfAPickedTokenAsksForTheAppThenOpensItsLink() {
        // The USDC contract the picked row is expected to put into the deposit link.
        val usdc = "0xA0b86991c6218b36c1d19D4a2e9Eb0cE3606eB48"
        ExampleHost.start(app, me)
        StartWallet.openStarted(app).findViewById<View>(R.id.btnReceive).performClick()
        idle()
        val screen = openReceiver()
        val sheet = sheetOf(screen)
        // On the default chain, both the Binance card and the changeable token row are shown.
        assertTrue(sheet.binding.mcvBinance.isShown && sheet.binding.llTokenChange.isShown)
        // The token row starts the picker for a result on the receive screen.
        sheet.binding.llTokenChange.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(WalletChoiceTokensActivity::class.java, request).setup().get()
        idle()
        StartWallet.tap(picker.window.decorView, "USDC")
        // Passes the picker's result back so the sheet switches to the picked token.
        shadowOf(screen).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals("USDC", sheet.binding.tvTokenName.text.toString())
        // Without the Binance app installed, the first tap opens the not-installed dialog in the
        // sheet's child fragments.
        sheet.binding.mcvBinance.performClick()
        idle()
        assertEquals(1, sheet.childFragmentManager.fragments.filterIsInstance<BinanceNotInstallDialog>().size)
        // Installing the package in the shadow package manager makes the second tap open the
        // deposit link instead.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.binance.dev" })
        sheet.binding.mcvBinance.performClick()
        idle()
        val link = shadowOf(app).nextStartedActivity.data!!
        // The link carries chain id 1, the picked token's contract and the wallet address.
        assertEquals(listOf("1", usdc, me), listOf("chainId", "token", "address").map { link.getQueryParameter(it) })
    }

    @Test
    fun binanceReturnLinkOpensTheRedirectScreenWhichClosesItself() {
        ExampleHost.start(app, me)
        StartWallet.openStarted(app)
        // A BROWSABLE view intent, as a browser or another app returning to the wallet would send.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zendetor://binance/deposit")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves through the manifest's intent filters, so exactly one activity must claim the
        // link.
        val found = app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        assertEquals(listOf(BinanceRedirectActivity::class.java.name), found)
        val redirect = Robolectric.buildActivity(BinanceRedirectActivity::class.java, link).setup()
        // The redirect screen finishes during setup, leaving nothing on screen.
        assertTrue(redirect.get().isFinishing)
    }
}
