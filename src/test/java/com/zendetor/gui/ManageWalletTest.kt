/*
 * Exercises wallet management through the real screens. openManage walks from home through
 * settings to the manage-wallets list. import drives the private-key screen, including the Solana
 * chain picker, and then hands its result back to the list. Outcomes are checked in three places
 * that must agree: the WalletInfo rows read from DBService, ParticleWallet's current wallet and
 * the rows the list renders. Each screen is built by Robolectric from the intent the previous
 * screen started, so every step depends on the prior click having launched exactly that screen.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.auth.AuthCore
import com.zendetor.base.model.LoginType
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.login.LoginOptFragment
import com.zendetor.gui.ui.login.LoginTypeCallBack
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginSelectChainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.p2p.solanaj.core.Account
import org.p2p.solanaj.utils.Base58
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys

@RunWith(RobolectricTestRunner::class)
class ManageWalletTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 10) = StartWallet.idle(times, 30)

    /**
     * Consumes the next started intent, fails if it targets another screen, and builds that screen
     * from the same intent through setup so its extras reach it.
     */
    private fun <A : Activity> open(from: Activity, screen: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    /** Home -> settings -> the current-wallet row, as a user reaches manage wallets. */
    private fun openManage(): ManageWalletActivity {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app)
        home.findViewById<View>(R.id.ivSetting).performClick(); idle()
        val settings = open(home, SettingActivity::class.java)
        settings.findViewById<View>(R.id.rlCurrWallet).performClick(); idle()
        return open(settings, ManageWalletActivity::class.java)
    }

    /**
     * Searches top-level fragments and one level of their children, taking the last match, which
     * is the most recently added sheet of that type; a sheet nested deeper is not found, and no
     * match throws.
     */
    private inline fun <reified F : Fragment> FragmentActivity.sheet(): F =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<F>().last()

    /**
     * Direct children only; last() throws when the parent holds none of that type.
     */
    private inline fun <reified F : Fragment> Fragment.child(): F = childFragmentManager.fragments.filterIsInstance<F>().last()

    /**
     * Collects text from hidden views as well, in child order, dropping blank strings, so a row's
     * texts include labels that are not currently visible.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null when no toast was shown or the toast has no custom view; otherwise its texts joined by
     * spaces, compared against the expected message string.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString(" ") }

    /** Add new wallet -> import a private key; on Solana the network row picks the chain first. */
    private fun openImport(manage: ManageWalletActivity): PrivateKeyLoginActivity {
        manage.findViewById<View>(R.id.btAddNewWallet).performClick(); idle()
        manage.sheet<AddWalletFragment>().requireView().findViewById<View>(R.id.rlImportWallet).performClick(); idle()
        return open(manage, PrivateKeyLoginActivity::class.java)
    }

    private fun import(manage: ManageWalletActivity, key: String, solana: Boolean = false, name: String? = null): PrivateKeyLoginActivity {
        val pk = openImport(manage)
        if (solana) {
            // The network row starts the chain picker for a result; the picker is built from that
            // intent, Solana is clicked, and its result code and data are delivered back to the
            // import screen.
            pk.binding.rlChooseNetwork.performClick(); idle()
            val pick = shadowOf(pk).nextStartedActivityForResult
            val chains = Robolectric.buildActivity(PrivateKeyLoginSelectChainActivity::class.java, pick.intent).setup().get()
            chains.findViewById<View>(R.id.rlChainSol).performClick(); idle()
            shadowOf(pk).receiveResult(pick.intent, shadowOf(chains).resultCode, shadowOf(chains).resultIntent); idle()
        }
        // A name is typed only when one is given, leaving the screen's default otherwise.
        name?.let { pk.binding.etWalletName.setText(it) }
        pk.binding.etPrivateKey.setText(key); idle()
        // The button enables on input alone, not on key validity: the short key in
        // refusedImportsAndEmptyNames passes this check and is refused only on click.
        assertTrue(pk.binding.btLogin.isEnabled)
        pk.binding.btLogin.performClick(); idle()
        // A successful import finishes the screen, and its result is then delivered to the manage
        // list through a request intent naming the same screen; a refused import stays open and
        // nothing is delivered.
        if (pk.isFinishing) {
            shadowOf(manage).receiveResult(
                Intent(manage, PrivateKeyLoginActivity::class.java), shadowOf(pk).resultCode, shadowOf(pk).resultIntent
            )
            idle()
        }
        // Returned either way, so callers can check isFinishing and the toast.
        return pk
    }

    private fun rows(manage: ManageWalletActivity): List<View> {
        val list = manage.findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) passes unspecified specs, and the 1000 by 5000 layout lets the list bind
        // as many rows as fit; only bound children are returned, so rows past that height would be
        // missed.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row matches only when one of its texts equals the short form as a whole string; first()
     * throws if no row has it.
     */
    private fun row(manage: ManageWalletActivity, shortAddress: String) =
        rows(manage).first { shortAddress in texts(it) }

    /**
     * The first five and last five characters around an ellipsis: "abcdefghijkl" gives
     * "abcde...hijkl".
     */
    private fun short(a: String) = a.take(5) + "..." + a.takeLast(5)

    /**
     * single() fails if the address is stored zero times or more than once, so each lookup also
     * asserts there are no duplicate rows.
     */
    private fun wallet(address: String) = runBlocking { DBService.walletInfoDao.getAllWallets() }.single { it.address == address }

    @Test
    fun importingEvmAndSolanaKeysStoresTheDerivedWalletAndSelectsIt() {
        val manage = openManage()
        // BigInteger.toString(16) drops leading zeros, so padding to 64 restores a full 32-byte
        // hex key; a 63-digit result gets one leading 0.
        val evmKey = "0x" + Keys.createEcKeyPair().privateKey.toString(16).padStart(64, '0')
        assertTrue(import(manage, evmKey, name = "Trading").isFinishing)
        // The expected stored address is the checksummed form derived from the key.
        val evm = Keys.toChecksumAddress(Credentials.create(evmKey).address)
        assertEquals(1, wallet(evm).isSelected)
        // EVMConnect is the walletName stored for an EVM key import, separate from the display
        // name Trading.
        assertEquals("EVMConnect", wallet(evm).walletName)
        assertEquals(evm, ParticleWallet.walletAddress)
        assertTrue("Trading" in texts(row(manage, short(evm))))

        val solana = Account()
        // A Solana key is given as Base58 of the full secret key and must go through the chain
        // picker.
        assertTrue(import(manage, Base58.encode(solana.secretKey), solana = true, name = "Phantom savings").isFinishing)
        val sol = wallet(solana.publicKey.toBase58())
        assertTrue("Phantom savings" in texts(row(manage, short(sol.address))))
        assertEquals("SolanaConnect", sol.walletName)
        assertEquals(1, sol.isSelected)
        // Selecting the Solana wallet drops the EVM wallet's flag to 0.
        assertEquals(0, wallet(evm).isSelected)
    }

    @Test
    fun tappingAWalletSelectsItAndTheHomeFollows() {
        val manage = openManage()
        val key = "0x" + Keys.createEcKeyPair().privateKey.toString(16).padStart(64, '0')
        import(manage, key)
        // An imported wallet becomes current at once, so the tap below is what moves the selection
        // back to me.
        val added = Keys.toChecksumAddress(Credentials.create(key).address)
        assertEquals(added, ParticleWallet.walletAddress)
        row(manage, short(me)).performClick(); idle()
        assertEquals(me, ParticleWallet.walletAddress)
        assertEquals(1, wallet(me).isSelected)
        assertEquals(0, wallet(added).isSelected)
        // The check mark follows the stored selection: shown on the tapped row, gone on the one
        // selected before.
        assertEquals(View.VISIBLE, row(manage, short(me)).findViewById<View>(R.id.ivSelectStatus).visibility)
        assertEquals(View.GONE, row(manage, short(added)).findViewById<View>(R.id.ivSelectStatus).visibility)
    }

    @Test
    fun aKeyWalletIsRenamedExportedAndDeletedAfterConfirmation() {
        val manage = openManage()
        // A second key wallet is imported first, so the deletion below leaves more than one wallet
        // behind.
        val keptKey = "0x" + Keys.createEcKeyPair().privateKey.toString(16).padStart(64, '0')
        import(manage, keptKey)
        val key = "0x" + Keys.createEcKeyPair().privateKey.toString(16).padStart(64, '0')
        import(manage, key)
        val added = Keys.toChecksumAddress(Credentials.create(key).address)
        // ivOption opens that row's options sheet; its rename, export and logout actions open
        // child fragments inside it.
        row(manage, short(added)).findViewById<View>(R.id.ivOption).performClick(); idle()
        val options = manage.sheet<ChangeWalletNameFragment2>()

        options.binding.rlWalletInfo.performClick(); idle()
        val rename = options.child<ChangeWalletNameFragment>()
        rename.binding.etWalletName.setText("Savings"); idle()
        rename.binding.mcvConfirm.performClick(); idle()
        // The rename is checked both in storage and in the list, where the new name must appear as
        // a whole text.
        assertEquals("Savings", wallet(added).name)
        assertTrue("Savings" in rows(manage).flatMap { texts(it) })

        options.binding.btExportPrivateKey.performClick(); idle()
        // Both sides drop 0x, so the check holds whether or not the screen shows the prefix.
        assertEquals(key.removePrefix("0x"), options.child<ExportPrivateKeyFragment>().binding.tvPrivateKey.text.toString().removePrefix("0x"))

        options.binding.btLogout.performClick(); idle()
        // Logout alone only opens the confirmation; the wallet stays stored until the confirm
        // button is pressed.
        assertTrue(runBlocking { DBService.walletInfoDao.getAllWallets() }.any { it.address == added })
        options.child<DeletePrivateKeyConfirmFragment>().binding.rightButton.performClick(); idle()
        assertTrue(runBlocking { DBService.walletInfoDao.getAllWallets() }.none { it.address == added })
        // The open list shows the two left, the selection moved to the first.
        assertTrue(rows(manage).none { short(added) in texts(it) })
        assertEquals(me, ParticleWallet.walletAddress)
        assertEquals(View.VISIBLE, row(manage, short(me)).findViewById<View>(R.id.ivSelectStatus).visibility)
        // The other imported wallet survives the deletion but stays unselected.
        assertEquals(View.GONE, row(manage, short(Keys.toChecksumAddress(Credentials.create(keptKey).address))).findViewById<View>(R.id.ivSelectStatus).visibility)
    }

    @Test
    fun emailLoginFromAddWalletStoresTheSignedInWallet() {
        val manage = openManage()
        manage.findViewById<View>(R.id.btAddNewWallet).performClick(); idle()
        val add = manage.sheet<AddWalletFragment>()
        add.requireView().findViewById<View>(R.id.rlConnectWallet).performClick(); idle()
        val choose = add.child<AddWalletChooseFragment>()
        // Connect wallet opens a chooser child in which the WalletConnect option is visible.
        assertEquals(View.VISIBLE, choose.binding.rlWalletConnect.visibility)
        // The auth-wallet row signs in, and the test expects the new wallet stored under the name
        // AuthCore and selected.
        add.requireView().findViewById<View>(R.id.rlParticleAuthWallet).performClick(); idle()
        val signedIn = ParticleWallet.getWallet()!!
        assertEquals("AuthCore", signedIn.walletName)
        assertEquals(1, wallet(signedIn.address).isSelected)
    }

    @Test
    fun authCoreConnectCallbackStoresTheSignedInWallet() {
        val manage = openManage()
        manage.findViewById<View>(R.id.btAddNewWallet).performClick(); idle()
        val add = manage.sheet<AddWalletFragment>()
        // Calls the connect handler directly on the sheet's view instead of clicking a row, and
        // expects the same stored, selected AuthCore wallet.
        ConnectAuthCoreClickLambda(add)(add.requireView()); idle()
        val signedIn = ParticleWallet.getWallet()!!
        assertEquals("AuthCore", signedIn.walletName)
        assertEquals(1, wallet(signedIn.address).isSelected)
    }

    @Test
    fun loggingOutTheSignedInWalletSignsOutAndSelectsAnother() {
        val manage = openManage()
        manage.findViewById<View>(R.id.btAddNewWallet).performClick(); idle()
        manage.sheet<AddWalletFragment>().requireView().findViewById<View>(R.id.rlParticleAuthWallet).performClick(); idle()
        val signedIn = ParticleWallet.getWallet()!!
        assertEquals("AuthCore", signedIn.walletName)
        row(manage, short(signedIn.address)).findViewById<View>(R.id.ivOption).performClick(); idle()
        val options = manage.sheet<ChangeWalletNameFragment2>()
        // For the signed-in wallet the logout button reads as disconnect, and the test presses it
        // without any confirmation step.
        assertEquals(app.getString(R.string.pn_disconnect), options.binding.btLogout.text.toString())
        options.binding.btLogout.performClick(); idle()
        // Every AuthCore row must be gone, the session disconnected, and another wallet current
        // and selected.
        assertTrue(runBlocking { DBService.walletInfoDao.getAllWallets() }.none { it.walletName == "AuthCore" })
        assertFalse(AuthCore.isConnected())
        val now = ParticleWallet.getWallet()!!
        assertTrue(now.walletName != "AuthCore")
        assertEquals(1, wallet(now.address).isSelected)
    }

    @Test
    fun loginOptionsHandTheChosenTypeToTheCallback() {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app) as FragmentActivity
        val chosen = mutableListOf<String>()
        // The callback records the enum name for a login type and the wallet type string for a
        // connect option.
        PNRouter.navigatorLoginList(home.supportFragmentManager, object : LoginTypeCallBack {
            override fun onLoginType(loginType: LoginType) { chosen += loginType.name }
            override fun onLoginConnect(walletType: String) { chosen += walletType }
        })
        idle()
        val opts = home.sheet<LoginOptFragment>()
        // No idle runs between the clicks, so the assertion expects each click to call back
        // synchronously and in click order.
        opts.binding.emailButton.performClick()
        opts.binding.metaMaskButton.performClick()
        assertEquals(listOf("EMAIL", "MetaMask"), chosen)
    }

    @Test
    fun refusedImportsAndEmptyNames() {
        val manage = openManage()
        // Too short to be a key: the login button still enables, but the click is refused with the
        // import-error toast and the screen stays open.
        val pk = import(manage, "0x1234")
        assertFalse(pk.isFinishing)
        assertEquals(app.getString(R.string.pn_import_wallet_error_tips), toast())
        // A well-formed key that the assertions expect to be refused as already present, with the
        // address-exists toast.
        val again = import(manage, "0x1111111111111111111111111111111111111111111111111111111111111111")
        assertFalse(again.isFinishing)
        assertEquals(app.getString(R.string.pn_address_exist), toast())
        // A name of only whitespace disables import even with a key typed.
        again.binding.etWalletName.setText(" "); idle()
        assertFalse(again.binding.btLogin.isEnabled)

        row(manage, short(me)).findViewById<View>(R.id.ivOption).performClick(); idle()
        val options = manage.sheet<ChangeWalletNameFragment2>()
        options.binding.rlWalletInfo.performClick(); idle()
        val rename = options.child<ChangeWalletNameFragment>()
        // An empty new name disables the rename confirm button.
        rename.binding.etWalletName.setText(""); idle()
        assertFalse(rename.binding.mcvConfirm.isEnabled)
    }
}
