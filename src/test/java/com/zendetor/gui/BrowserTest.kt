/*
 * Robolectric tests of the in-app DApp browser: opening it from home or through `PNRouter`,
 * searching, and answering page requests for EVM and Solana. Requests are posted directly to the
 * `WebAppInterface` registered as `_particle_` on the fragment's WebView, as JSON carrying an id,
 * network, origin and JSON-RPC payload. Answers are found by watching the WebView's last evaluated
 * JavaScript for a new `.postResponse(` call and parsing the quoted JSON inside it. `reqId` is
 * shared by `post` and `answerTo` so each answer is matched to the latest request. Approval and
 * chain-switch sheets appear as child fragments of the browser fragment, and site approvals are
 * read from the KV table.
 */
package com.zendetor.gui

import android.content.Context
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.solana.adapter.SolanaConnectAdapter
import com.zendetor.api.ChainState
import com.zendetor.api.DevAccounts
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.solana
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity
import com.zendetor.gui.ui.browser.webinterface.WebAppInterface
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import java.math.BigInteger
import java.util.UUID
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.p2p.solanaj.core.Account
import org.p2p.solanaj.utils.Base58
import org.p2p.solanaj.utils.TweetNaclFast
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 10) = StartWallet.idle(times, 30)

    private fun start(): DAppBrowserActivity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DAppBrowserActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(DAppBrowserActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Home -> the browser button. */
    private fun openFromHome(): DAppBrowserFragment {
        ExampleHost.start(app, me)
        StartWallet.openStarted(app).findViewById<View>(R.id.ivBrowser).performClick(); idle()
        // `fragment!!` requires the activity to have its browser fragment after `setup()`.
        return start().fragment!!
    }

    /** The host opens a page in the browser; each test uses a site of its own. */
    private fun openSite(startHost: Boolean = true): Pair<DAppBrowserFragment, String> {
        if (startHost) { ExampleHost.start(app, me); StartWallet.openStarted(app) }
        // Eight characters of a random UUID give each call its own host name, so approvals stored
        // by one test never apply to another.
        val site = "app${UUID.randomUUID().toString().take(8)}.example.org"
        PNRouter.navigatorDappBrowser(site)
        return start().fragment!! to site
    }

    /**
     * The binding is cast to `BrowserBinding` to reach the WebView and the other views used here.
     */
    private val DAppBrowserFragment.web: WebView get() = (binding as BrowserBinding).browser

    /** Posts a request through the _particle_ interface as the injected script does; returns the answer's payload. */
    private fun DAppBrowserFragment.post(site: String, method: String, params: String = "[]", network: String = "ethereum") {
        val bridge = shadowOf(web).getJavascriptInterface("_particle_") as WebAppInterface
        // `reqId` is incremented before the JSON is built, so the outer id and the payload id both
        // carry the new value that `answerTo` expects. `params` and `network` are inserted as raw
        // text, so `params` must already be valid JSON.
        reqId++
        bridge.postRequest("""{"id":$reqId,"network":"$network","origin":"$site","payload":{"id":$reqId,"jsonrpc":"2.0","method":"$method","params":$params}}""")
        idle()
    }

    private fun DAppBrowserFragment.ask(site: String, method: String, params: String = "[]", network: String = "ethereum"): JSONObject {
        // The script seen before posting is captured so an earlier answer is not mistaken for this
        // one.
        val before = shadowOf(web).lastEvaluatedJavascript
        post(site, method, params, network)
        return answerTo(before)
    }

    private fun DAppBrowserFragment.answerTo(before: String?): JSONObject {
        // Idles up to 10 more times, but only while the last evaluated script is still unchanged.
        repeat(10) { if (shadowOf(web).lastEvaluatedJavascript == before) idle() }
        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue("no answer", js != before && js.contains(".postResponse("))
        // The argument of `postResponse` is a JSON string literal. `JSONTokener.nextValue`
        // unquotes it, so for example `"{\"id\":101}"` becomes `{"id":101}`, which is then parsed
        // as an object.
        val quoted = js.substringAfter(".postResponse(").removeSuffix(")")
        val answer = JSONObject(JSONTokener(quoted).nextValue() as String)
        // The answer's id must equal the current `reqId`, tying it to the request just posted.
        assertEquals(reqId, answer.getLong("id"))
        return answer.getJSONObject("payload")
    }

    /**
     * Starts at 100, so the first request of a test has id 101.
     */
    private var reqId = 100L

    /**
     * `last()` takes the most recently added sheet of that type.
     */
    private fun <F : androidx.fragment.app.Fragment> DAppBrowserFragment.sheet(type: Class<F>): F =
        childFragmentManager.fragments.filterIsInstance(type).last()

    @Test
    fun homeShowsPopularDappsAndAPickedOneLoadsWithTheWalletScript() {
        val f = openFromHome()
        // Opening from home tells the page the current chain as hex, 0x1 for chain 1.
        assertEquals("window.ethereum.onChainChanged('0x1')", shadowOf(f.web).lastEvaluatedJavascript)
        val dapps = (f.binding as BrowserBinding).rvPopularDapps
        assertTrue(dapps.adapter!!.itemCount > 0)
        // Measuring and laying out the list creates its row views, so `getChildAt(0)` exists.
        dapps.measure(0, 0); dapps.layout(0, 0, 1000, 3000)
        val first = (dapps.adapter as PopularDappAdapter).getItem(0) as com.zendetor.gui.api.data.DAppsItem
        dapps.getChildAt(0).performClick(); idle()
        assertEquals(first.link, shadowOf(f.web).lastLoadedUrl)
        // Loading a picked DApp records its link in the search history.
        assertTrue(runBlocking { DBService.kvDao.getAll(KVType.SearchHistory.value) }.any { it.key == first.link })

        // The page starting gets the wallet script, then the provider set up for the current chain.
        val scripts = mutableListOf<String>()
        // This WebView only records the scripts it is given, so the order of scripts from
        // `onPageStarted` can be checked.
        val page = object : WebView(f.requireContext()) {
            override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) { scripts += script }
        }
        f.webClient!!.onPageStarted(page, first.link, null)
        val wallet = app.resources.openRawResource(R.raw.particle_wallet).bufferedReader().readText()
        // The first script is the raw `particle_wallet` resource unchanged; the second initialises
        // the provider with chain id 1.
        assertEquals(wallet, scripts[0])
        assertTrue(scripts[1].contains("chainId: 1,") && scripts[1].contains("particlewallet.initialize"))
    }

    @Test
    fun searchedTextLoadsAsAUrlOrShowsTheErrorPageAndIsKeptInHistory() {
        val f = openFromHome()
        fun search(text: String) {
            (f.binding as BrowserBinding).searchBar.performClick(); idle()
            val asked = shadowOf(f.requireActivity()).nextStartedActivityForResult
            val search = Robolectric.buildActivity(DAppBrowserSearchActivity::class.java, asked.intent).setup().get()
            idle()
            search.binding.searchInput.setText(text)
            // The editor action submits the typed text, which finishes the search screen with a
            // result that is then handed back to the browser.
            search.binding.searchInput.onEditorAction(3); idle()
            shadowOf(f.requireActivity()).receiveResult(asked.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
            idle()
        }
        search("swap.example.org")
        assertEquals("https://swap.example.org", shadowOf(f.web).lastLoadedUrl)
        assertEquals(View.VISIBLE, f.web.visibility)
        search("cheap tokens")
        // Text that is not a URL shows the no-record layout instead of loading. Both entries are
        // kept in the search history.
        assertEquals(View.VISIBLE, (f.binding as BrowserBinding).noRecordLayout.visibility)
        val history = runBlocking { DBService.kvDao.getAll(KVType.SearchHistory.value) }.map { it.key }
        assertTrue(history.containsAll(listOf("swap.example.org", "cheap tokens")))
    }

    @Test
    fun connectingNeedsApprovalWhichIsRememberedAndTheWalletButtonOpensManageWallets() {
        val (f, site) = openSite()
        // Before approval, `eth_accounts` answers with an empty array and opens no sheet.
        assertEquals(0, f.ask(site, "eth_accounts").getJSONArray("result").length())
        f.post(site, "eth_requestAccounts")
        // The answer to `eth_requestAccounts` arrives only after the sheet's connect button, so
        // `before` is captured after the post.
        val before = shadowOf(f.web).lastEvaluatedJavascript
        f.sheet(ConnectApproveFragment::class.java).binding.btConnect.performClick()
        assertEquals(me, f.answerTo(before).getJSONArray("result").getString(0))
        // The approval is stored per site, so the next `eth_requestAccounts` answers at once
        // without a sheet.
        assertTrue(runBlocking { DBService.kvDao.isWebsiteApproved(KVType.DeepBrowserApprovedAddress.value, site) })
        assertEquals(me, f.ask(site, "eth_requestAccounts").getJSONArray("result").getString(0))
        assertEquals(me, f.ask(site, "eth_accounts").getJSONArray("result").getString(0))

        (f.binding as BrowserBinding).ivAddressIcon.performClick(); idle()
        val manage = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(ManageWalletActivity::class.java.name, manage.component?.className)
        // The wallet button opens the wallet list with editing turned off.
        assertFalse(manage.getBooleanExtra("canEdit", true))
        // Coming back from the wallet list redraws the identicon for the wallet now in use.
        val icon = (f.binding as BrowserBinding).ivAddressIcon
        // The invalidated flag is cleared first so that only the redraw caused by `onResume` is
        // detected.
        shadowOf(icon).clearWasInvalidated()
        f.onResume()
        assertTrue(shadowOf(icon).wasInvalidated())
    }

    @Test
    fun aPageStartGivesTheAccountOnlyToTheApprovedSite() {
        val (f, site) = openSite()
        f.post(site, "eth_requestAccounts")
        f.sheet(ConnectApproveFragment::class.java).binding.btConnect.performClick(); idle()
        // A page whose scripts run, as a real WebView's do, so the wallet script's callback fires.
        val page = object : WebView(f.requireContext()) {
            // The callback receives "null" so that the wallet script's continuation runs.
            override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) { resultCallback?.onReceiveValue("null") }
        }
        val connect = "window.ethereum.onConnect('[\"$me\"]')"
        f.webClient!!.onPageStarted(page, "https://never-approved.example.net/", null); idle()
        val unapproved = shadowOf(f.web).lastEvaluatedJavascript
        // Starting a page on a site that was never approved must not produce `onConnect` with the
        // account.
        assertTrue(unapproved, unapproved != connect)
        f.webClient!!.onPageStarted(page, "https://$site/", null); idle()
        assertEquals(connect, shadowOf(f.web).lastEvaluatedJavascript)
    }

    @Test
    fun aPageGivingAnotherApprovedSitesOriginGetsNoAccount() {
        val (f, site) = openSite()
        f.post(site, "eth_requestAccounts")
        f.sheet(ConnectApproveFragment::class.java).binding.btConnect.performClick(); idle()
        // Once another URL is loaded, a request that claims the approved site's origin still gets
        // no accounts.
        f.web.loadUrl("https://never-approved.example.net/")
        assertEquals(0, f.ask(site, "eth_accounts").getJSONArray("result").length())
    }

    @Test
    fun aRejectedConnectOrChainSwitchReturnsTheErrorToThePage() {
        val (f, site) = openSite()
        f.post(site, "eth_requestAccounts")
        var before = shadowOf(f.web).lastEvaluatedJavascript
        f.sheet(ConnectApproveFragment::class.java).binding.btCancel.performClick()
        // Cancelling answers with error code 4001 and stores no approval.
        assertEquals(4001, f.answerTo(before).getJSONObject("error").getInt("code"))
        assertFalse(runBlocking { DBService.kvDao.isWebsiteApproved(KVType.DeepBrowserApprovedAddress.value, site) })

        f.post(site, "wallet_switchEthereumChain", """[{"chainId":"0x38"}]""")
        before = shadowOf(f.web).lastEvaluatedJavascript
        f.sheet(ConnectSwitchChainFragment::class.java).binding.btCancel.performClick()
        assertEquals(4001, f.answerTo(before).getJSONObject("error").getInt("code"))
        // A rejected switch leaves the wallet on chain 1.
        assertEquals(1L, ParticleNetwork.chainInfo.id)
    }

    @Test
    fun evmRequestsAreAnsweredFromTheWalletAndTheChain() {
        val (f, site) = openSite()
        assertEquals("0x1", f.ask(site, "eth_chainId").getString("result"))
        val balance = runBlocking { ParticleNetwork.evm.getBalance(me) }
        assertEquals(balance, Numeric.toBigInt(f.ask(site, "eth_getBalance", """["$me","latest"]""").getString("result")))
        assertTrue(Numeric.toBigInt(f.ask(site, "eth_blockNumber").getString("result")) > BigInteger.ZERO)
        // A plain value transfer from `me` to `other` is estimated at 21000 gas.
        assertEquals(21000L, f.ask(site, "eth_estimateGas", """[{"from":"$me","to":"$other","value":"0x1"}]""").getLong("result"))

        val message = "Sign in to ${site}"
        val sig = Numeric.hexStringToByteArray(f.ask(site, "personal_sign", """["${Numeric.toHexString(message.toByteArray())}","$me"]""").getString("result"))
        // The signature is 65 bytes: r in 0..32, s in 32..64 and v at 64. The signer's key is
        // recovered from the prefixed message and compared by lowercase address with `me`.
        val key = Sign.signedPrefixedMessageToKey(message.toByteArray(), Sign.SignatureData(sig[64], sig.copyOfRange(0, 32), sig.copyOfRange(32, 64)))
        assertEquals(me.lowercase(), "0x" + Keys.getAddress(key))

        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"}],"Hello":[{"name":"text","type":"string"}]},"primaryType":"Hello","domain":{"name":"Dapp"},"message":{"text":"hi"}}"""
        val typedSig = f.ask(site, "eth_signTypedData_v4", """["$me",${JSONObject.quote(typed)}]""").getString("result")
        // 132 characters is "0x" plus 130 hex digits, which is 65 bytes.
        assertEquals(132, typedSig.length)

        val theirs = runBlocking { ParticleNetwork.evm.getBalance(other) }
        // The hex value sent is 10000000000000000, the same amount that is checked on the
        // recipient's balance.
        val hash = f.ask(site, "eth_sendTransaction", """[{"from":"$me","to":"$other","value":"0x2386f26fc10000"}]""").getString("result")
        assertTrue(hash.startsWith("0x"))
        assertEquals(theirs + BigInteger("10000000000000000"), runBlocking { ParticleNetwork.evm.getBalance(other) })
    }

    @Test
    fun failedChainCallsReturnAnErrorToThePage() {
        val (f, site) = openSite()
        // Each call fails on the chain and is returned to the page as an `error`, not a `result`:
        // an estimate without a transaction, `eth_getCode` for `other`, and a block lookup with a
        // null number.
        assertTrue(f.ask(site, "eth_estimateGas").has("error"))
        assertTrue(f.ask(site, "eth_getCode", """["$other","latest"]""").has("error"))
        assertTrue(f.ask(site, "eth_getBlockByNumber", "[null]").has("error"))
    }

    @Test
    fun aSendBeyondTheBalanceReturnsTheNodesErrorToThePageAndMovesNothing() {
        val (f, site) = openSite()
        val mine = runBlocking { ParticleNetwork.evm.getBalance(me) }
        val recorded = ChainState.txs.size
        // Sending the whole balance leaves nothing for gas. The node's "insufficient funds" error
        // reaches the page, and neither the balance nor the number of recorded transactions
        // changes.
        val answer = f.ask(site, "eth_sendTransaction", """[{"from":"$me","to":"$other","value":"${Numeric.toHexStringWithPrefix(mine)}"}]""")
        assertTrue(answer.getJSONObject("error").toString().contains("insufficient funds"))
        assertEquals(mine, runBlocking { ParticleNetwork.evm.getBalance(me) })
        assertEquals(recorded, ChainState.txs.size)
    }

    @Test
    fun switchingChainAfterApprovalMovesTheWallet() {
        val (f, site) = openSite()
        f.post(site, "wallet_switchEthereumChain", """[{"chainId":"0x38"}]""")
        f.sheet(ConnectSwitchChainFragment::class.java).binding.btConnect.performClick(); idle()
        assertEquals(56L, ParticleNetwork.chainInfo.id)
        val changed = shadowOf(f.web).lastEvaluatedJavascript
        // After the approved switch the page is told the new chain as 0x38, which is chain 56.
        assertEquals("window[\"ethereum\"].onChainChanged('0x38')", changed)
        assertEquals("0x38", f.ask(site, "eth_chainId").getString("result"))
    }

    /** The host's start with a Solana wallet (the key imported into the Solana adapter), then a page. */
    private fun openSolanaSite(privateKey: String, address: String): Pair<DAppBrowserFragment, String> {
        ExampleHost.start(app, me)
        // The key goes into the first Solana adapter, and the chain and wallet are set before home
        // opens. `openSite` then skips restarting the host, which keeps this Solana wallet in use.
        val sol = ParticleConnect.getAdapters().first { it is SolanaConnectAdapter } as SolanaConnectAdapter
        runBlocking {
            ParticleNetwork.setChainInfo(ChainInfo.Solana)
            sol.importWalletFromPrivateKey(privateKey)
            ParticleWallet.setWallet(address, sol)
        }
        StartWallet.openStarted(app)
        return openSite(startHost = false)
    }

    @Test
    fun solanaPagesConnectAfterApprovalAndDisconnect() {
        // A fresh random account gives this test a key and address of its own.
        val account = Account()
        val (f, site) = openSolanaSite(Base58.encode(account.secretKey), account.publicKey.toBase58())
        f.post(site, "sol_connect", network = "solana")
        val before = shadowOf(f.web).lastEvaluatedJavascript
        f.sheet(ConnectApproveFragment::class.java).binding.btConnect.performClick()
        assertEquals(account.publicKey.toBase58(), f.answerTo(before).getJSONArray("result").getString(0))
        assertEquals(account.publicKey.toBase58(), f.ask(site, "sol_connect", network = "solana").getJSONArray("result").getString(0))

        f.post(site, "sol_disconnect", network = "solana")
        // The disconnect answer holds the request id inside an escaped JSON string, so only the
        // escaped id text is searched for.
        assertTrue(shadowOf(f.web).lastEvaluatedJavascript.contains("id\\\":$reqId"))
        // Disconnecting removes the site's approval.
        assertFalse(runBlocking { DBService.kvDao.isWebsiteApproved(KVType.DeepBrowserApprovedAddress.value, site) })
    }

    @Test
    fun solanaPagesGetMessagesAndTransactionsSignedAndSent() {
        val solMe = "2btLJAAb1S3x6hZYdVyAePjqtQYi2ZBSRGy4569RZu8h"
        val solOther = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
        val (f, site) = openSolanaSite(DevAccounts.privateKeyOf(solMe)!!, solMe)
        // The verifier is built from the public key alone, with an empty secret key, and checks
        // detached signatures.
        val verifier = TweetNaclFast.Signature(Base58.decode(solMe), ByteArray(0))
        fun ask(method: String, vararg params: String) =
            f.ask(site, method, params.joinToString(",", "[", "]") { "\"$it\"" }, "solana")
        fun assertSignedTx(signed: String) {
            val tx = Base58.decode(signed)
            // In a serialized transaction, byte 0 is the signature count, bytes 1 to 65 hold the
            // first signature, and the rest is the signed message.
            assertTrue(verifier.detached_verify(tx.copyOfRange(65, tx.size), tx.copyOfRange(1, 65)))
        }
        fun transfer(lamports: Long) = runBlocking {
            ParticleNetwork.solana.serializeTransaction(SerializeSOLTransReq(solMe, solOther, lamports))
        }.result.transaction.serialized

        val message = "Sign in to $site".toByteArray()
        val sig = Base58.decode(ask("sol_signMessage", Base58.encode(message)).getString("result"))
        assertTrue(verifier.detached_verify(message, sig))
        assertSignedTx(ask("sol_signTransaction", transfer(1000)).getString("result"))
        val all = ask("sol_signAllTransactions", transfer(2000), transfer(3000)).getJSONArray("result")
        assertEquals(2, all.length())
        assertSignedTx(all.getString(0)); assertSignedTx(all.getString(1))

        val before = ChainState.balance(ChainInfo.Solana.id, solOther, ChainState.NATIVE)
        val sent = ask("sol_signAndSendTransaction", transfer(4000)).getString("result")
        // Signing and sending returns the 64-byte transaction signature encoded in Base58.
        assertEquals(64, Base58.decode(sent).size)
        // The recipient gains exactly the 4000 lamports sent.
        assertEquals(BigInteger.valueOf(4000), ChainState.balance(ChainInfo.Solana.id, solOther, ChainState.NATIVE) - before)
    }
}
