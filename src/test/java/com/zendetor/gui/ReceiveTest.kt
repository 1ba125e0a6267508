package com.zendetor.gui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import coil.drawable.CrossfadeDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.binance.BinanceRedirectActivity
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiveTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = StartWallet.idle(20)

    /** The text zxing reads back from the bitmap an image view shows. */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val hints = mapOf(com.google.zxing.DecodeHintType.PURE_BARCODE to true)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    }

    @Test
    fun homeReceiveShowsTheAddressAndItsQrCodeAndCopies() = receive(me)

    @Test
    fun tronReceiveShowsTheTAddressAndItsQrCodeAndCopies() = receive("TLfuw4tRywtxCusvTudbjf7PbcXjfe7qrw")

    private fun receive(address: String) {
        ExampleHost.start(app, address)
        val home = StartWallet.openStarted(app)
        home.findViewById<View>(R.id.btnReceive).performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WalletReceiverActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(WalletReceiverActivity::class.java, intent).setup().get()
        idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<WalletReceiveBottomSheet>().single()
        assertEquals(address, sheet.binding.address.text.toString())
        val shown = sheet.binding.ivQr.drawable.let { (it as? CrossfadeDrawable)?.end ?: it }
        val qr = (shown as BitmapDrawable).bitmap
        assertEquals(address, decode(qr))
        sheet.binding.btnCopy.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals(address, clip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun binanceReturnLinkOpensTheRedirectScreenWhichClosesItself() {
        ExampleHost.start(app, me)
        StartWallet.openStarted(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zendetor://binance/deposit")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        assertEquals(listOf(BinanceRedirectActivity::class.java.name), found)
        val redirect = Robolectric.buildActivity(BinanceRedirectActivity::class.java, link).setup()
        assertTrue(redirect.get().isFinishing)
    }
}
