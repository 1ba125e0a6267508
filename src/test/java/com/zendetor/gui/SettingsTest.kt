/*
 * Drives the wallet's settings hub and its sub-screens under Robolectric, and checks that each
 * choice is stored through ParticleNetwork and shows on the home screen. Every test begins with
 * startHome, which starts the example host for one address and builds the home activity it
 * launched. The home's controller is kept in homeController so a later step can pause, resume or
 * recreate that same home. The click helper turns a performed click into a real activity: it reads
 * the intent left on the shadow, checks its class, then builds that screen. Between steps,
 * StartWallet.idle lets queued work settle before anything is asserted.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.appearance.AppearenceActivity
import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.ui.setting.language.LanguageActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The Robolectric application; ExampleHost.start takes it, and startHome reads the home's
     * start intent from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs queued work with the two arguments StartWallet.idle takes; the helpers call it after
     * every action so views hold the result before an assert.
     */
    private fun idle() = StartWallet.idle(10, 30)

    /**
     * Set only by startHome and used again by tests that pause, resume or recreate the home; being
     * lateinit, reading it before startHome has run throws.
     */
    private lateinit var homeController: ActivityController<WalletMainActivity>

    private fun startHome(): Activity {
        ExampleHost.start(app, "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A")
        // The home is built from the intent the host start left on the application's shadow, and
        // setup takes it through create, start and resume; the two idle rounds run before it is
        // returned.
        homeController = Robolectric.buildActivity(WalletMainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        repeat(2) { idle() }
        return homeController.get()
    }

    /** Clicks [id] on [from] and opens the screen it started, as Android would. */
    private fun <A : Activity> click(from: Activity, id: Int, screen: Class<A>): ActivityController<A> {
        // Robolectric only records the intent a click starts; no activity exists for it until it
        // is built below from that recorded intent.
        from.findViewById<View>(id).performClick()
        idle()
        val intent = shadowOf(from).nextStartedActivity
        // Fails with both class names if the click started another screen; if it started none,
        // intent is null and the property access throws a NullPointerException instead.
        assertEquals(screen.name, intent.component?.className)
        // The idle after setup lets the new screen's first loads finish before its controller is
        // returned.
        return Robolectric.buildActivity(screen, intent).setup().also { idle() }
    }

    /**
     * Opens the hub through the home's settings icon and returns the built SettingActivity rather
     * than its controller.
     */
    private fun openSettings(home: Activity) = click(home, R.id.ivSetting, SettingActivity::class.java).get()

    private fun clickRow(list: RecyclerView, text: String, settle: Boolean = true) {
        // A RecyclerView built off-screen has no laid-out children, so it is measured and laid out
        // at 1000 by 3000 pixels first; only rows that fit in that area become children that the
        // search below can see.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // first throws NoSuchElementException when no laid-out row shows the text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { text in StartWallet.shownTexts(it) }
        row.performClick()
        // With settle = false the click's queued work is left unrun; the appearance test relies on
        // this.
        if (settle) idle()
    }

    private fun texts(activity: Activity) = StartWallet.shownTexts(activity.window.decorView)

    @Test
    fun hubRowsFollowTheHostSwitchesAndOpenTheirScreens() {
        val home = startHome()
        // The two host switches are turned off after the home starts but before the hub opens, so
        // the hub has to read them when it is created.
        ParticleWallet.setShowLanguageSetting(false)
        ParticleWallet.setShowManageWalletSetting(false)
        val hub = openSettings(home)
        // Switched-off rows are GONE, not INVISIBLE, so they take no space; Appearance has no
        // switch here and stays visible.
        assertEquals(View.GONE, hub.findViewById<View>(R.id.rlLanguage).visibility)
        assertEquals(View.GONE, hub.findViewById<View>(R.id.rlCurrWallet).visibility)
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.rlAppearance).visibility)
        // The hub stays open, so the three rows are clicked one after another on the same
        // activity, each click asserting its own target class.
        click(hub, R.id.rlCurrency, CurrencyUnitActivity::class.java)
        click(hub, R.id.rlAppearance, AppearenceActivity::class.java)
        click(hub, R.id.rlExperimental, ExperimentalActivity::class.java)
    }

    @Test
    fun hubRowsHoldTheirWordsAtAFingersSize() {
        val hub = openSettings(startHome())
        val rows = mapOf(R.id.rlCurrWallet to R.string.pn_manage_wallets, R.id.rlAddressBook to R.string.pn_address_book,
            R.id.rlLanguage to R.string.pn_language, R.id.rlCurrency to R.string.pn_currency, R.id.rlAppearance to R.string.pn_appearance)
        for ((id, word) in rows) {
            val row = hub.findViewById<View>(id)
            // Each row must be at least 40 dp tall, converted with the screen density: 40 pixels
            // at density 1.0, 80 at 2.0. It must also show its own string resource.
            assert(row.height >= 40 * hub.resources.displayMetrics.density) { "${app.getString(word)}: ${row.height}" }
            assert(app.getString(word) in StartWallet.shownTexts(row)) { StartWallet.shownTexts(row).toString() }
        }
    }

    @Test
    fun choosingALanguageSavesItAndTheScreensFollow() {
        val hub = openSettings(startHome())
        val language = click(hub, R.id.rlLanguage, LanguageActivity::class.java).get()
        // The row is matched by the language's own name, which is the same whatever locale is in
        // force.
        clickRow(language.binding.listView, "简体中文")
        assertEquals(LanguageEnum.ZH_HANS, ParticleNetwork.getLanguage())
        // A new SettingActivity, built without an intent, has to read the saved language back
        // instead of showing the old one.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        assertEquals("简体中文", again.binding.tvLanguage.text.toString())
        // The app's locale list is set for Android to apply to every screen's resources.
        assertEquals("zh-CN", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The home, recreated as Android does on a locale change, shows its texts in Chinese.
        homeController.recreate()
        idle()
        // All three words must appear in the recreated home; the failure message lists every text
        // it shows.
        assert(listOf("代币", "收藏品", "活动").all { it in texts(homeController.get()) }) { texts(homeController.get()).toString() }
    }

    @Test
    fun choosingACurrencyChangesTheHomeFiatValues() {
        val home = startHome()
        // home.let(::openSettings) is the same call as openSettings(home).
        val currency = click(home.let(::openSettings), R.id.rlCurrency, CurrencyUnitActivity::class.java).get()
        clickRow(currency.binding.recyclerView, "CNY")
        // The stored fiat value is lower case even though the row reads CNY.
        assertEquals("cny", ParticleNetwork.getFiatCoin().value)
        // The home is only paused and resumed, never recreated, so it must redraw its fiat amounts
        // on resume, here with the yuan sign and a thousands separator.
        homeController.pause().resume()
        idle()
        assert("¥35,855" in texts(home)) { texts(home).toString() }
    }

    @Test
    fun appearanceIsSavedAndApplied() {
        val hub = openSettings(startHome())
        val appearance = click(hub, R.id.rlAppearance, AppearenceActivity::class.java).get()
        // Not idled: the night-mode change makes AppCompat recreate every open screen, which
        // Robolectric cannot do for several at once.
        clickRow(appearance.binding.recyclerView, app.getString(R.string.pn_appearence_dark), settle = false)
        assertEquals(ThemeEnum.DARK, ParticleNetwork.getAppearence())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // After the choice, the appearance screen starts a new instance of itself. Only that
        // recorded intent is checked; it is never built.
        assertEquals(AppearenceActivity::class.java.name, shadowOf(appearance).nextStartedActivity.component?.className)
    }

    @Test
    fun aaModeSwitchPersistsAndTheHomeShowsTheToolTab() {
        val home = startHome()
        // A lambda, so each call looks the pager up again in the current view tree instead of
        // holding one view instance.
        val pager = { home.window.decorView.findViewById<ViewPager>(R.id.viewPager) }
        // Three pages with the mode off; the switch should add a fourth, and a second click should
        // take it away again.
        assertEquals(3, pager().adapter!!.count)
        val experimental = click(openSettings(home), R.id.rlExperimental, ExperimentalActivity::class.java).get()
        // Each toggle is checked both in ParticleNetwork and in the still-open home's pager, so
        // the home must react to the change without being rebuilt.
        experimental.binding.switchView.performClick()
        idle()
        assertEquals(true, ParticleNetwork.isAAModeEnable())
        assertEquals(4, pager().adapter!!.count)
        experimental.binding.switchView.performClick()
        idle()
        assertEquals(false, ParticleNetwork.isAAModeEnable())
        assertEquals(3, pager().adapter!!.count)
    }

    @Test
    fun choosingAnotherSmartAccountMakesItTheCurrentService() {
        val home = startHome()
        // Registered before the experimental screen opens, so that screen can list this local
        // service once the switch is on.
        ParticleNetwork.registerAAService(com.zendetor.base.iaa.LocalAAService("BICONOMY", "2.0.0", "Biconomy"))
        val experimental = click(openSettings(home), R.id.rlExperimental, ExperimentalActivity::class.java).get()
        experimental.binding.switchView.performClick()
        idle()
        clickRow(experimental.binding.walletList, "Biconomy")
        // The row is clicked by its shown label, while the check reads the provider's apiName, a
        // different string, so the test covers the mapping from label to service.
        assertEquals("BICONOMY", ParticleNetwork.getAAService().getIAAProvider().apiName)
    }

    @Test
    fun privacyTermsAndContactOpenTheirLinks() {
        val hub = openSettings(startHome())
        // Each row must fire an ACTION_VIEW intent whose data contains the given fragment; no
        // activity is built for it.
        for ((row, url) in listOf(R.id.rlPrivacy to "privacy-policy", R.id.rlTerms to "terms-of-use", R.id.mcvContactUs to "discord")) {
            hub.findViewById<View>(row).performClick()
            // nextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the one its own click started.
            val intent = shadowOf(hub).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assert(url in intent.dataString!!) { intent.dataString!! }
        }
    }
}
