/*
 * Tests the wallet's WalletConnect side under Robolectric. A test signs in through the auth
 * adapter and opens the home, then delivers a wc: link as a new intent. It builds the dialog
 * activity the home started and approves or rejects its proposal sheet. Outcomes are read back
 * from SignClient: active sessions, pending proposals and responses keyed by request id. The home
 * and dialog controllers are kept in fields so that closed() and the @After method can drive them
 * to destroy.
 */
package com.zendetor.gui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import auth.core.adapter.AuthCoreAdapter
import com.connect.common.ConnectCallback
import com.connect.common.LocalKeyStore
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.zendetor.api.DevAccounts
import com.zendetor.auth.AuthCore
import com.zendetor.connect.ParticleConnect
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import java.math.BigInteger
import android.webkit.WebResourceRequest
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

@RunWith(RobolectricTestRunner::class)
class WalletConnectTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every wait in this class goes through StartWallet.idle with a second argument of 30, and 10
     * rounds by default.
     */
    private fun idle(times: Int = 10) = StartWallet.idle(times, 30)

    /** The host signs the user in (their account is the dev account here) and opens the wallet. */
    private fun startSignedIn(): ActivityController<WalletMainActivity> {
        ExampleHost.start(app, me)
        // The private key for me is put into the local key store before the adapter connects.
        LocalKeyStore.put(AuthCore.EVM_KEYS, me, DevAccounts.privateKeyOf(me)!!)
        val auth = ParticleConnect.getAdapters().first { it is AuthCoreAdapter }
        var account: Account? = null
        // An error throws AssertionError and fails the test. The account is set only in
        // onConnected, so the !! below throws if the callback had not run during idle.
        auth.connect(null, object : ConnectCallback {
            override fun onConnected(a: Account) { account = a }
            override fun onError(error: ConnectError) = throw AssertionError(error.message)
        })
        idle()
        runBlocking { ParticleWallet.setWallet(account!!.publicAddress, auth) }
        // The controller is stored in home so that leave() can tear it down after the test.
        return Robolectric.buildActivity(WalletMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { home = it; idle() }
    }

    private var home: ActivityController<WalletMainActivity>? = null

    /** Each test's home closes at its end, as the user leaving the wallet would. */
    @After
    fun leave() {
        // The safe calls make teardown a no-op for a test that never opened the home.
        home?.pause()?.stop()?.destroy()
    }

    /**
     * Two random UUIDs stripped of dashes give each link a new topic and key, so repeated
     * proposals do not collide. The name and url parameters are what the sheet shows.
     */
    private fun wcUri() = "wc:${UUID.randomUUID().toString().replace("-", "")}@2?relay-protocol=irn&symKey=${UUID.randomUUID().toString().replace("-", "")}&name=Mint&url=https://mint.example.org"

    private var dialog: ActivityController<WalletConnectDialogActivity>? = null

    /** Android destroys the dialog activity once the sheet's choice finished it. */
    private fun closed() {
        idle()
        // Only a dialog that the sheet's choice finished is destroyed. One still open is left
        // alone.
        dialog?.takeIf { it.get().isFinishing }?.pause()?.stop()?.destroy()
        idle()
    }

    /** A wc: link reaches the running home (deep link); the proposal sheet opens in its dialog. */
    private fun propose(home: ActivityController<WalletMainActivity>, uri: String = wcUri()): WalletConnectApproveFragment {
        // newIntent delivers the link to the running home as a deep link would. The home then
        // starts the dialog activity that is popped next.
        home.newIntent(Intent(app, WalletMainActivity::class.java).setData(Uri.parse(uri)))
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WalletConnectDialogActivity::class.java.name, intent.component?.className)
        dialog = Robolectric.buildActivity(WalletConnectDialogActivity::class.java, intent).setup()
        idle()
        return dialog!!.get().supportFragmentManager.fragments.filterIsInstance<WalletConnectApproveFragment>().single()
    }

    private fun connect(home: ActivityController<WalletMainActivity>): Sign.Model.Session {
        // Comparing against the earlier count proves exactly one session was added. last() takes
        // that new session to be the newest.
        val before = SignClient.getListOfActiveSessions().size
        propose(home).binding.btConnect.performClick(); closed()
        assertEquals(before + 1, SignClient.getListOfActiveSessions().size)
        return SignClient.getListOfActiveSessions().last()
    }

    /** The dApp sends a request on the session; returns the wallet's answer. */
    private fun ask(session: Sign.Model.Session, method: String, params: String): String {
        // nanoTime serves as the JSON-RPC id, and that id is used to pick out this request's
        // response.
        val id = System.nanoTime()
        SignClient.request(Sign.Model.SessionRequest(session.topic, "eip155:1", null, Sign.Model.SessionRequest.JSONRPCRequest(id, method, params)))
        // Up to five idle rounds run, and idling stops once the answer has arrived. single then
        // fails if there is no answer or more than one.
        repeat(5) { if (SignClient.responses.none { it.jsonRpcResponse.id == id }) idle() }
        val answer = SignClient.responses.single { it.jsonRpcResponse.id == id }
        assertEquals(session.topic, answer.sessionTopic)
        // If the wallet answered with an error instead of a result, the cast throws and the test
        // fails.
        return (answer.jsonRpcResponse as Sign.Model.JsonRpcResponse.JsonRpcResult).result
    }

    @Test
    fun aWcDeepLinkShowsTheProposalAndApprovingOpensASessionForTheWallet() {
        val home = startSignedIn()
        val sheet = propose(home)
        assertTrue("https://mint.example.org" in StartWallet.shownTexts(sheet.requireView()))
        sheet.binding.btConnect.performClick(); closed()
        val session = SignClient.getListOfActiveSessions().last()
        assertEquals("https://mint.example.org", session.metaData?.url)
        // Session accounts are in chain-qualified form: namespace, chain id, then address.
        assertEquals(listOf("eip155:1:$me"), session.namespaces["eip155"]!!.accounts)
    }

    @Test
    fun aWcLinkInsideAWebPageReachesTheProposalToo() {
        startSignedIn()
        PNRouter.navigatorDappBrowser("mint.example.org")
        val browser = Robolectric.buildActivity(DAppBrowserActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val web = (browser.fragment!!.binding as BrowserBinding).browser
        // This request poses as a user-initiated main-frame GET of a fresh wc: link, as tapping it
        // on a page would produce.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(wcUri())
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true return means the web view does not load the link itself, and the proposal dialog
        // is started instead.
        assertTrue(browser.fragment!!.webClient!!.shouldOverrideUrlLoading(web, link)); idle()
        assertEquals(WalletConnectDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aRejectedProposalOpensNoSession() {
        val home = startSignedIn()
        val before = SignClient.getListOfActiveSessions().size
        propose(home).binding.btCancel.performClick(); closed()
        assertEquals(before, SignClient.getListOfActiveSessions().size)
        // Rejecting must leave no pending proposal behind as well as add no session.
        assertTrue(SignClient.getPendingProposals().isEmpty())
    }

    @Test
    fun sessionRequestsAreSignedWithTheWalletKeyAndSentToTheChain() {
        val home = startSignedIn()
        val session = connect(home)
        // The 65-byte signature is split into r (bytes 0 to 31), s (32 to 63) and v (byte 64). The
        // signer's key is recovered from the prefixed message. Keys.getAddress returns lowercase
        // hex without 0x, hence the lowercase comparison.
        val sig = Numeric.hexStringToByteArray(ask(session, "personal_sign", "[\"0x68656c6c6f\",\"$me\"]"))
        val key = org.web3j.crypto.Sign.signedPrefixedMessageToKey("hello".toByteArray(), org.web3j.crypto.Sign.SignatureData(sig[64], sig.copyOfRange(0, 32), sig.copyOfRange(32, 64)))
        assertEquals(me.lowercase(), "0x" + Keys.getAddress(key))

        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"}],"Hello":[{"name":"text","type":"string"}]},"primaryType":"Hello","domain":{"name":"Mint"},"message":{"text":"hi"}}"""
        // A 65-byte signature in hex is 130 characters, plus the "0x" prefix, which makes 132.
        assertEquals(132, ask(session, "eth_signTypedData_v4", "[\"$me\",$typed]").length)

        val theirs = runBlocking { ParticleNetwork.evm.getBalance(other) }
        val hash = ask(session, "eth_sendTransaction", """[{"from":"$me","to":"$other","value":"0x2386f26fc10000","gas":"0x5208"}]""")
        assertTrue(hash.startsWith("0x"))
        // The recipient gains exactly the sent value, so the fee is not taken from their side.
        assertEquals(theirs + BigInteger("10000000000000000"), runBlocking { ParticleNetwork.evm.getBalance(other) })
    }

    @Test
    fun inAaModeASentTransactionGoesThroughTheFeeChoice() {
        val home = startSignedIn()
        val session = connect(home)
        // AA mode is switched on after the session is made, and the finally switches it off so
        // other tests see normal mode.
        ParticleNetwork.getAAService().enableAAMode()
        try {
            val id = System.nanoTime()
            SignClient.request(Sign.Model.SessionRequest(session.topic, "eip155:1", null, Sign.Model.SessionRequest.JSONRPCRequest(id,
                "eth_sendTransaction", """[{"from":"$me","to":"$other","value":"0x0","gas":"0x5208"}]""")))
            idle()
            // Instead of answering right away, the request starts AAFeeChoiceActivity for a result
            // from the home activity.
            val choice = shadowOf(home.get()).nextStartedActivityForResult
            assertEquals(AAFeeChoiceActivity::class.java.name, choice.intent.component?.className)
            // The fee choice is answered with result code 501 and no data. The polling below then
            // waits for the wallet's response, as ask() does.
            shadowOf(home.get()).receiveResult(choice.intent, 501, null)
            repeat(5) { if (SignClient.responses.none { it.jsonRpcResponse.id == id }) idle() }
            val hash = (SignClient.responses.single { it.jsonRpcResponse.id == id }.jsonRpcResponse as Sign.Model.JsonRpcResponse.JsonRpcResult).result
            assertTrue(hash.startsWith("0x"))
        } finally {
            ParticleNetwork.getAAService().disableAAMode()
        }
    }

    @Test
    fun connectedSitesListTheSessionsAndDisconnectOne() {
        val home = startSignedIn()
        val session = connect(home)
        home.get().findViewById<View>(R.id.ivSetting).performClick(); idle()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get(); idle()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.rlConnectedSite).visibility)
        settings.findViewById<View>(R.id.rlConnectedSite).performClick(); idle()
        val sites = Robolectric.buildActivity(ConnectedSiteActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get(); idle()
        val list = sites.binding.itemList
        // Measuring unspecified and laying out in a 1000 by 3000 box makes the RecyclerView bind
        // its rows, so childCount matches the number of sessions.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        assertEquals(SignClient.getListOfActiveSessions().size, list.childCount)
        // The last row is taken to be the session just connected. Its text must show the dApp's
        // URL.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.last()
        assertTrue("https://mint.example.org" in StartWallet.shownTexts(row))
        row.findViewById<View>(R.id.tvDiconnect).performClick(); idle()
        // The disconnect dialog's first card confirms the choice. The session's topic must then be
        // gone from the active list.
        androidx.databinding.DataBindingUtil.findBinding<CardsTextBinding>(sites.supportFragmentManager.fragments.filterIsInstance<DisconnectDialogFragment>().single().requireView())!!.firstCard.performClick(); idle()
        assertTrue(SignClient.getListOfActiveSessions().none { it.topic == session.topic })
        // The list is laid out again after the removal so that its child count reflects one row
        // fewer.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        assertEquals(SignClient.getListOfActiveSessions().size, list.childCount)
    }
}
