/*
 * Robolectric tests of the send screen on EVM, Solana and Tron. The screen is opened from the
 * home's Send button or through the router's TokenSend route, as a token detail does. The tests
 * fill the address and amount, tap Send, then check balances through ParticleNetwork.evm or
 * ChainState, the newest recorded transaction, the address book, the gas sheet's presets and
 * validation, and the field or toast errors. Tron wallets open the same EVM send fragment, so
 * openSend and its send helper serve both. Between refused attempts, the field errors are cleared
 * so each assertion sees only the newest error.
 */
package com.zendetor.gui

import android.app.Activity
import android.view.View
import com.zendetor.api.ChainState
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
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
class SendTest {
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val other = "0x1563915e194D8CfBA1943570603F7606A3115508"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 20) = StartWallet.idle(times)

    /** Starts the wallet, taps Send on the home, or routes to TokenSend as a token detail does. */
    private fun openSend(token: String? = null, wallet: String = me): WalletEvmSendFragment {
        // The wallet address passed here decides the wallet the host starts with.
        ExampleHost.start(app, wallet)
        val home = StartWallet.openStarted(app)
        if (token == null) home.findViewById<View>(R.id.btnSend).performClick()
        else PNRouter.build(RouterPath.TokenSend, WalletSendParams(token, "", BigInteger.ZERO)).navigation()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WalletSendActivity::class.java.name, intent.component?.className)
        val send = Robolectric.buildActivity(WalletSendActivity::class.java, intent).setup().get()
        idle()
        return send.supportFragmentManager.fragments.filterIsInstance<WalletEvmSendFragment>().single()
    }

    /**
     * The address is set and idled first so its validation and fee estimate settle before the
     * amount goes in. idle(4) lets the amount's handling run before Send.
     */
    private fun WalletEvmSendFragment.send(to: String, amount: String) {
        binding.etAddress.setText(to)
        idle()
        binding.etSendAmount.setText(amount)
        idle(4)
        binding.mcvSend.performClick()
        idle()
    }

    /** The newest transaction the Activity tab lists for the wallet. */
    private fun newest() = runBlocking { DBService.evmTransDao.getAllEvmTrans(me, "ethereum", 1).firstOrNull() }
    private fun mine() = runBlocking { ParticleNetwork.evm.getBalance(me) }

    @Test
    fun homeSendOpensTheScreenAndMaxFillsTheBalanceLessTheFee() {
        val f = openSend()
        f.binding.etAddress.setText(other)
        idle()
        // Max should fill the balance minus the fee. For example, a balance of 1.0 with a fee of
        // 0.0004 leaves 0.9996.
        f.binding.rlSendCoinMax.performClick()
        idle(2)
        val fee = f.feeEstimate!!.fee
        assertTrue(fee > 0)
        // The token amount is in wei, so dividing by 1e18 gives ETH; the 1e-9 tolerance absorbs
        // double rounding.
        val balance = f.selectedToken!!.tokenInfo.amount.toDouble() / 1e18
        assertEquals(balance - fee, f.binding.etSendAmount.text.toString().toDouble(), 1e-9)
    }

    @Test
    fun ethIsSignedSentAndRecorded() {
        val f = openSend()
        val before = runBlocking { ParticleNetwork.evm.getBalance(other) }
        val mineBefore = mine()
        f.binding.etAddress.setText(other)
        idle()
        // Once an address is entered, the fee is shown in the chain's native unit.
        assertTrue(f.binding.tvFee.text.toString(), f.binding.tvFee.text.endsWith(" ETH"))
        f.send(other, "0.1")
        // 0.1 ETH in wei (10^17), which the recipient must gain exactly.
        val tenth = BigInteger("100000000000000000")
        assertEquals(tenth, runBlocking { ParticleNetwork.evm.getBalance(other) } - before)
        val spent = mineBefore - mine()
        // The sender loses more than 0.1 because gas is also paid.
        assertTrue(spent.toString(), spent > tenth)
        val tx = newest()!!
        // ETH sends are recorded with mint "native", and the recipient appears in the transaction
        // info.
        assertTrue(tx.toString(), tx.mint == "native" && tx.transInfo.toString().contains(other, true))
    }

    @Test
    fun usdtFromTokenDetailIsSent() {
        val f = openSend(usdt)
        // Routing with the token address selects that token before any input.
        assertEquals("USDT", f.binding.amountText)
        f.send(other, "12.5")
        assertTrue(newest().toString(), newest()!!.mint.equals(usdt, true))
        val held = runBlocking { ParticleNetwork.evm.getTokensByTokenAddresses(other, listOf(usdt)) }
        // 12.5 at the token's 6 decimals is 12500000 base units in the recipient's balance.
        assertTrue(held.toString(), held.toString().contains("12500000"))
    }

    @Test
    fun badInputsAreRefused() {
        val f = openSend()
        val before = mine()
        // The checks run in order: empty address, malformed address, zero amount, then an amount
        // above the balance. Each error is cleared before the next attempt.
        f.send("", "0.1")
        assertEquals(f.getString(R.string.pn_address_is_empty), f.binding.etAddress.error)
        f.binding.etAddress.error = null
        f.send("0x1234", "0.1")
        assertEquals(f.getString(R.string.pn_address_incorrect), f.binding.etAddress.error)
        f.binding.etAddress.error = null
        f.send(other, "0")
        assertEquals(f.getString(R.string.pn_amount_empty), f.binding.etSendAmount.error)
        f.binding.etSendAmount.error = null
        // Relies on the wallet holding less than 2 ETH, so this amount is refused as insufficient.
        f.send(other, "2")
        assertEquals(f.getString(R.string.pn_amount_insufficient), f.binding.etSendAmount.error)
        assertEquals(before, mine())
    }

    @Test
    fun newRecipientIsSavedToTheAddressBook() {
        val f = openSend()
        f.binding.etAddress.setText(other)
        idle(2)
        // The add link opens NewAddressDialog as a child of the send fragment.
        f.binding.tvClickToAdd.performClick()
        idle(2)
        val dialog = f.childFragmentManager.fragments.filterIsInstance<NewAddressDialog>().single()
        dialog.requireView().findViewById<android.widget.EditText>(R.id.et_name).setText("Bob")
        dialog.requireView().findViewById<View>(R.id.btn_agree).performClick()
        idle()
        val saved = runBlocking {
            // The entry is stored per wallet, chain type and address, and is read back the same
            // way.
            DBService.getAddressInfoDao().getAddressInfoByAddress(me, ParticleNetwork.getChainInfo().chainType, other)
        }
        assertEquals("Bob", saved?.nickname)
    }

    /** Taps the send screen's fee row and returns the gas sheet's binding. */
    private fun openGasSheet(f: WalletEvmSendFragment): GasFeeSheetBindingBase {
        // The fee row opens a bottom sheet whose dialog is the gas settings dialog, which holds
        // the preset and field views.
        f.binding.clGasFee.performClick()
        idle(2)
        val sheet = f.childFragmentManager.fragments.filterIsInstance<SitesBottomSheetDialog>().single()
        return (sheet.dialog as GasSettingDialog).binding
    }

    @Test
    fun gasSheetFastestPresetRaisesTheFee() {
        val f = openSend()
        f.binding.etAddress.setText(other)
        idle()
        val standard = f.feeEstimate!!.fee
        val gas = openGasSheet(f)
        // The preset takes effect only after Save.
        gas.fastestView.performClick()
        idle(2)
        gas.btSave.performClick()
        idle(2)
        assertEquals("Fastest", f.binding.tvGasMode.text.toString())
        // 18 gwei base fee plus the 2 gwei fastest tip, times 21000 gas.
        assertEquals(20 * 21000 / 1e9, f.feeEstimate!!.fee, 1e-12)
        assertTrue(f.feeEstimate!!.fee > standard)
    }

    @Test
    fun aPresetFeeModeFollowsTheNextEstimateAfterSwitchingToAToken() {
        val f = openSend()
        f.binding.etAddress.setText(other)
        idle()
        val gas = openGasSheet(f)
        gas.fastestView.performClick()
        idle(2)
        gas.btSave.performClick()
        idle(2)
        f.binding.rlToken.performClick()
        idle()
        val send = f.requireActivity()
        // The token row starts the picker for a result on the send activity; its result is passed
        // back below.
        val request = shadowOf(send).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(WalletChoiceTokensActivity::class.java, request.intent).setup().get()
        idle()
        StartWallet.tap(picker.window.decorView, "USDT")
        shadowOf(send).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        f.binding.etSendAmount.setText("1")
        // Entering an amount for the token triggers a fresh estimate, which must keep the Fastest
        // tier.
        idle(4)
        // A token transfer's 65000 gas at the fastest tier's 20 gwei, not the 21000 of the earlier ETH estimate.
        assertEquals(65000, f.gasParams!!.gasLimit)
        assertEquals(20 * 65000 / 1e9, f.feeEstimate!!.fee, 1e-12)
    }

    @Test
    fun aLoneDotInTheGasSheetsTipOrLimitShowsTheFieldsErrorAndSaveStaysOff() {
        val f = openSend()
        f.binding.etAddress.setText(other)
        idle()
        val gas = openGasSheet(f)
        // The original tip is kept so it can be restored when the limit field is tested alone.
        val tip = gas.etTipGwei.text.toString()
        // A lone dot is not a number, so the tip counts as below the minimum.
        gas.etTipGwei.setText(".")
        idle(2)
        assertEquals(f.getString(R.string.pn_tip_normal_error_min), gas.tvTipError.text.toString())
        assertEquals(View.VISIBLE, gas.tvTipError.visibility)
        // Save stays disabled while any field shows an error.
        assertFalse(gas.btSave.isEnabled)
        gas.etTipGwei.setText(tip)
        gas.etLimit.setText(".")
        idle(2)
        // The limit error names 21000, the minimum for this ETH transfer.
        assertEquals(f.getString(R.string.pn_gas_limit_error, "21000"), gas.tvGasLimitError.text.toString())
        assertEquals(View.VISIBLE, gas.tvGasLimitError.visibility)
        assertFalse(gas.btSave.isEnabled)
    }

    private val solMe = "2btLJAAb1S3x6hZYdVyAePjqtQYi2ZBSRGy4569RZu8h"
    private val solOther = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
    private val solUsdc = "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v"

    /** The host's start with a Solana wallet (its key imported into the Solana adapter), then Send as on EVM. */
    private fun openSolSend(token: String? = null): WalletSolSendFragment {
        // Unlike the EVM helper, this does not check which activity was started before building
        // it.
        ExampleHost.start(app, solMe)
        val home = StartWallet.openStarted(app)
        if (token == null) home.findViewById<View>(R.id.btnSend).performClick()
        else PNRouter.build(RouterPath.TokenSend, WalletSendParams(token, "", BigInteger.ZERO)).navigation()
        idle()
        val send = Robolectric.buildActivity(WalletSendActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        return send.supportFragmentManager.fragments.filterIsInstance<WalletSolSendFragment>().single()
    }

    /**
     * Solana balances in base units, read straight from ChainState.
     */
    private fun held(owner: String, token: String) = ChainState.balance(ChainInfo.Solana.id, owner, token)

    @Test
    fun solAndAnSplTokenAreSentOnSolana() {
        // A var, since the second half of the test replaces it with a fresh send screen for USDC.
        var f = openSolSend()
        val before = held(solOther, ChainState.NATIVE)
        f.binding.etAddress.setText(solOther)
        f.binding.etSendAmount.setText("0.5")
        idle(4)
        f.binding.mcvSend.performClick()
        idle()
        // 0.5 SOL is 500000000 lamports at SOL's 9 decimals.
        assertEquals(BigInteger("500000000"), held(solOther, ChainState.NATIVE) - before)
        f = openSolSend(solUsdc)
        // The token route shows USDC as the send's display unit.
        assertEquals("USDC", f.binding.displayText)
        val usdcBefore = held(solOther, solUsdc)
        f.binding.etAddress.setText(solOther)
        // 2.01 has no exact binary form; the token moves exactly 2010000 base units.
        f.binding.etSendAmount.setText("2.01")
        idle(4)
        f.binding.mcvSend.performClick()
        idle()
        assertEquals(BigInteger("2010000"), held(solOther, solUsdc) - usdcBefore)
    }

    @Test
    fun badInputsAreRefusedOnSolana() {
        val f = openSolSend()
        val before = held(solMe, ChainState.NATIVE)
        // Each case pairs a recipient and amount with the single error expected. A malformed
        // address and the wallet's own address are refused on the address field, and a zero or
        // too-large amount on the amount field.
        for ((to, amount, error) in listOf(
            Triple("0x1234", "0.1", R.string.pn_address_incorrect),
            Triple(solMe, "0.1", R.string.pn_trade_failed),
            Triple(solOther, "0", R.string.pn_amount_empty),
            Triple(solOther, "3", R.string.pn_amount_insufficient),
        )) {
            f.binding.etAddress.setText(to)
            f.binding.etSendAmount.setText(amount)
            // Errors are cleared after the new text is set, so only the errors from this tap
            // remain.
            f.binding.etAddress.error = null
            f.binding.etSendAmount.error = null
            idle(4)
            f.binding.mcvSend.performClick()
            idle(2)
            // Whichever field holds an error is compared, so one assertion covers both address and
            // amount cases.
            assertEquals(f.getString(error), (f.binding.etAddress.error ?: f.binding.etSendAmount.error).toString())
        }
        // None of the refused attempts moved any lamports.
        assertEquals(before, held(solMe, ChainState.NATIVE))
    }

    @Test
    fun wholeSolBalanceCantPayItsFeeSoTheSendFailsAndNothingMoves() {
        val f = openSolSend()
        val before = held(solMe, ChainState.NATIVE)
        val txs = ChainState.txs.size
        f.binding.etAddress.setText(solOther)
        idle(4)
        // Max fills the whole SOL balance, leaving nothing to pay the fee.
        f.binding.tvSendCoinMax.performClick()
        idle(4)
        f.binding.mcvSend.performClick()
        idle()
        val toast = StartWallet.toast()
        // The failure reaches the user as a toast that names the insufficient lamports.
        assertTrue(toast, toast.contains("insufficient lamports"))
        assertEquals(before, held(solMe, ChainState.NATIVE))
        // No transaction is recorded and the balance is unchanged.
        assertEquals(txs, ChainState.txs.size)
    }

    private val tronMe = "TLfuw4tRywtxCusvTudbjf7PbcXjfe7qrw"
    private val tronOther = "TWa5cxQFesyCQUm17usvHrVkKce6rMCV4H"
    /** TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t (USDT), in the hex form the wallet's token rows carry. */
    private val tronUsdt = "0xa614f803b6fd780986a42c78ec9c7f77e6ded13c"

    /**
     * Tron balances in base units, read from ChainState.
     */
    private fun tron(owner: String, token: String) = ChainState.balance(ChainInfo.Tron.id, owner, token)

    @Test
    fun trxAndATrc20TokenAreSentToAnotherTAddress() {
        var f = openSend(wallet = tronMe)
        // Tron sends show no gas fee row.
        assertEquals(View.GONE, f.binding.llGasFee.visibility)
        val trx = tron(tronOther, ChainState.NATIVE)
        f.send(tronOther, "12.5")
        // 12.5 TRX is 12500000 sun at TRX's 6 decimals.
        assertEquals(BigInteger("12500000"), tron(tronOther, ChainState.NATIVE) - trx)
        f = openSend(tronUsdt, tronMe)
        assertEquals("USDT", f.binding.amountText)
        val usdt = tron(tronOther, tronUsdt)
        f.send(tronOther, "7.25")
        // 7.25 USDT at 6 decimals is 7250000 base units.
        assertEquals(BigInteger("7250000"), tron(tronOther, tronUsdt) - usdt)
    }

    @Test
    fun badInputsAreRefusedOnTron() {
        val f = openSend(wallet = tronMe)
        val before = tron(tronMe, ChainState.NATIVE)
        // An empty address, a malformed address and an amount far above the balance are each
        // refused on their field.
        for ((to, amount, error) in listOf(
            Triple("", "1", R.string.pn_address_is_empty),
            Triple("0x1234", "1", R.string.pn_address_incorrect),
            Triple(tronOther, "100000", R.string.pn_amount_insufficient),
        )) {
            f.binding.etAddress.error = null
            f.binding.etSendAmount.error = null
            f.send(to, amount)
            assertEquals(f.getString(error), (f.binding.etAddress.error ?: f.binding.etSendAmount.error).toString())
        }
        // A T-address with a wrong checksum is refused when the code converts it to hex.
        f.send("TWa5cxQFesyCQUm17usvHrVkKce6rMCV4J", "1")
        // No refused attempt, including the bad checksum, moved any TRX.
        assertEquals(before, tron(tronMe, ChainState.NATIVE))
    }
}
