/*
 * Runs a screen for sending a token: initView reads preset parameters from the activity-scoped
 * RecentAddressViewModel and asks it to look up the chosen token, and the searchResult observer
 * then fills the symbol, icon, max-balance label and amount. The send button checks the address
 * format, rejects the wallet's own address, checks the amount and the balance, then disables
 * itself and calls sendTransactionCoroutine2; resetSendButton restores it. One activity-result
 * launcher serves the QR scanner, the token picker and the address book, and tells them apart by
 * result code. The token field and the launcher are lateinit, so initView and setObserver must run
 * before any listener uses them.
 */
package com.zendetor.gui.ui.send.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.R.raw
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.AmountFormatUtils
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.SendAmountTextWatcher
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.EditTextUtils
import com.zendetor.gui.LiveDataObserver
import com.zendetor.gui.NewAddressDialog
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.RecentAddressViewModel
import com.zendetor.gui.SendLoadingListener
import com.zendetor.gui.SolAddressWatcher
import com.zendetor.gui.TokenChoiceIntentFactory
import com.zendetor.gui.ImageLoadUtils
import com.zendetor.gui.WalletSolSendBinding
import com.zendetor.gui.updateSolSendFeeLabel
import com.zendetor.gui.WalletBalanceLoadTask
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.SolSendTransactionCoroutine
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.particle.theme.R.attr

class WalletSolSendFragment : BaseBindingFragment2<WalletSolSendBinding>(R.layout.pn_fragment_wallet_sol_send) {

    /**
     * Copied from the view model in initView; null means the screen opened with no preset address,
     * token or amount.
     */
    var sendParams: WalletSendParams? = null

    val viewModel by activityViewModels<RecentAddressViewModel>()
    /**
     * Registered in setObserver and shared by the scan, token, and address book buttons, so it
     * must exist before any of those is clicked.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Holds the selected token's address, or Constants.NATIVE for the chain's own coin; it is
     * replaced when the token picker returns a result.
     */
    lateinit var token: String
    /**
     * Preset amount in the token's smallest units, turned back into a decimal in the amount field
     * every time a search result arrives.
     */
    var toAmount: BigInteger = BigInteger.valueOf(0)
    /**
     * Read by the recent-address shortcut; if it is null, that shortcut sets the address field to
     * empty text.
     */
    var selectedAddress: RecentAddress? = null
    var job: Job? = null
    /**
     * Null until the first search result arrives, and while it is null the balance check and the
     * max button do nothing.
     */
    var tokenRates: TokenInfoJoinSplTokenRates? = null
    companion object {
        var loadCount = 0
    }
    /**
     * Both branches set token before searchAddress is called, so the lateinit field is always set
     * once this method returns.
     */
    override fun initView() {
        sendParams = viewModel.sendParams
        if (sendParams != null) {
            if (!TextUtils.isEmpty(sendParams!!.toAddress)) {
                binding.etAddress.setText(sendParams!!.toAddress)
            }
            if (!TextUtils.isEmpty(sendParams!!.tokenAddress)) {
                token = sendParams!!.tokenAddress!!
            } else {
                token = Constants.NATIVE
            }

            viewModel.searchAddress(token)

            // Only a positive preset is kept, so zero or a negative value leaves toAmount at zero
            // and the field is not prefilled.
            if (sendParams!!.toAmount > BigInteger.valueOf(0)) {
                toAmount = sendParams!!.toAmount
            }
        }
        if(sendParams == null) {
            token = Constants.NATIVE
            viewModel.searchAddress(token)
        }
        // Launched in the view model's scope rather than the fragment's, so the load is not
        // cancelled when this view is destroyed.
        viewModel.viewModelScope.launch {
            WalletBalanceLoadTask(viewModel)()
        }

        // Shows a zero fiat value with the current fiat symbol until the view model sends a real
        // amount.
        binding.tvFiatSymbol.text =
            "≈${ParticleNetwork.getFiatCoin(ParticleNetwork).symbol}0 "
        if (ParticleNetwork.isDarkMode) {
            binding.lottieLoading.setAnimation(raw.circle_dark)
        } else {
            binding.lottieLoading.setAnimation(raw.circle_light)
        }
    }

    /**
     * With no address typed, this hides the add-address link and runs the address check every time
     * the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        val address = binding.etAddress.text.toString().trim()
        if (TextUtils.isEmpty(address)) {
            binding.tvClickToAdd.visibility = View.INVISIBLE
            lifecycleScope.launch {
                updateSolSendFeeLabel()
            }
        }
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.ivScan.setSafeOnClickListener {
            launcherResult.launch(
                Intent(
                    requireActivity(), ScanQrActivity::class.java
                )
            )
        }
        binding.mcvSend.setSafeOnClickListener {
            val amount = binding.etSendAmount.text.toString().trim()
            // 检验地址
            val address = binding.etAddress.text.toString().trim()
            if (address.isEmpty()) {
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.pn_address_is_empty)
                return@setSafeOnClickListener
            }
            val regex = "^[1-9A-HJ-NP-Za-km-z]{32,44}\$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(address)
            if (!matcher.matches()) {
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.pn_address_incorrect)
                return@setSafeOnClickListener
            }
            // The compare ignores case, so an address that differs from the wallet's own address
            // only in letter case is still rejected.
            if (address.uppercase(Locale.ROOT) == ParticleWallet.walletAddress.uppercase(
                    Locale.ROOT
                )
            ) {
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.pn_trade_failed)
                return@setSafeOnClickListener
            }
            //验证金额
            if (amount.isEmpty()) {
                binding.etSendAmount.requestFocus()
                binding.etSendAmount.error = getString(R.string.pn_amount_empty)
                return@setSafeOnClickListener
            }
            // Catches input such as "0" or "0.000" that passes the empty check but is not a
            // positive amount.
            if ((amount.toDoubleOrNull() ?: 0.0) <= 0) {
                binding.etSendAmount.requestFocus()
                binding.etSendAmount.error = getString(R.string.pn_amount_empty)
                return@setSafeOnClickListener
            }
            //验证余额
            tokenRates?.let {
                // Converts to smallest units, for example "1.5" with 9 decimals gives 1500000000,
                // which is then compared with the held balance in tokenInfo.amount.
                val totalFee = amount.toDouble() * (10.0.pow(it.tokenInfo.decimals.toDouble()))
                val toAmount = BigDecimal.valueOf(totalFee).toBigInteger()
                if (toAmount > it.tokenInfo.amount) {
                    binding.etSendAmount.requestFocus()
                    binding.etSendAmount.error =
                        getString(R.string.pn_amount_insufficient)
                    return@setSafeOnClickListener
                }
            }

            // Disables the button and shows the spinner so a second tap cannot send twice;
            // resetSendButton undoes these three steps.
            binding.lottieLoading.isVisible = true
            binding.mcvSend.alpha = 0.4f
            binding.mcvSend.isClickable = false
            lifecycleScope.launch {
                SolSendTransactionCoroutine(this@WalletSolSendFragment, address, amount.toDouble()).send()
            }
        }
        binding.rlToken.setSafeOnClickListener {
            val intent = TokenChoiceIntentFactory.createIntent(
                ParticleNetwork.context,
                false
            )
            launcherResult.launch(intent)
        }
        // Fills the field with the whole balance, formatted to at most 9 decimal places with
        // commas removed so that the text still reads as a plain number.
        binding.tvSendCoinMax.setSafeOnClickListener {
            tokenRates?.let {
                try {
                    // A zero balance leaves the field untouched, and any exception during
                    // formatting is printed while the field keeps its old text.
                    if (it.tokenInfo.amount.toLong() != 0L) {
                        binding.etSendAmount.setText(
                            AmountFormatter.formatTokenAmount(
                                it.tokenInfo.amount,
                                it.tokenInfo.decimals,
                                "",
                                "",
                                9
                            ).replace(",", "")
                        )
                        binding.etSendAmount.setSelection(binding.etSendAmount.text!!.length)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.etSendAmount.addTextChangedListener(
            SendAmountTextWatcher(this)
        )
        binding.etAddress.addTextChangedListener(SolAddressWatcher(this))
        binding.ivAddressBook.setSafeOnClickListener {
            val intent = Intent(requireActivity(), AddressBookActivity::class.java).apply {
                putExtra(RouterPath.AddressBook.toString(), true)
            }
            launcherResult.launch(intent)
        }
        // Copies the suggested recent address into the field, puts the cursor at its end and hides
        // the suggestion.
        binding.tvRecent.setSafeOnClickListener {
            val address = selectedAddress?.address
            binding.etAddress.setText(address)
            binding.etAddress.setSelection(binding.etAddress.length())
            binding.tvRecent.isInvisible = true
        }
        // Opens NewAddressDialog with the typed address under the "address" key, and
        // SendLoadingListener receives the dialog's callback.
        binding.tvClickToAdd.setSafeOnClickListener {
            val address = EditTextUtils.textOrDefault(binding.etAddress, "")
            val confirmClickDialog = NewAddressDialog().apply {
                arguments = Bundle().apply {
                    putString("address", address)
                }
            }
            val dialogCallBack = SendLoadingListener(this)
            confirmClickDialog.confirmListener = dialogCallBack
            confirmClickDialog.show(childFragmentManager, "")
        }
        binding.etAddress.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.mcvAddress.strokeColor =
                        PnThemeUtils.getThemeColor(requireContext(), attr.pnAccent)
                } else {
                    // A transparent stroke color hides the outline, so it only shows while
                    // the field has focus; the amount field below works the same way.
                    binding.mcvAddress.strokeColor = Color.TRANSPARENT
                }
            }
        binding.etSendAmount.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.mcvAmount.strokeColor =
                        PnThemeUtils.getThemeColor(requireContext(), attr.pnAccent)
                } else {
                    binding.mcvAmount.strokeColor = Color.TRANSPARENT
                }
            }
    }

    override fun setObserver() {
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
                val resultCode = activityResult.resultCode
                // RESULT_OK comes back from the QR scan, and it
                // replaces the address text and clears any earlier error.
                if (resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    val address = data?.getStringExtra("QR_SCAN_RESULT")
                    binding.etAddress.run {
                        setText(address ?: "")
                        setSelection(address?.length ?: 0)
                        error = null
                    }
                } else if (resultCode == Constants.SEARCH_ITEM_RESULT_OK) {
                    val data = activityResult.data
                    val address = data?.getStringExtra("SEARCH_ITEM_RESULT")
                    address?.let {
                        if (it != token) {
                            toAmount = BigInteger.valueOf(0)
                        }
                        token = it
                        viewModel.searchAddress(it)
                    }
                } else if (resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
                    val data = activityResult.data
                    val address = data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT")
                    binding.etAddress.run {
                        setText(address ?: "")
                        setSelection(address?.length ?: 0)
                        error = null
                    }
                }
            }
        // Every new token clears the amount first, so an amount typed for the old token is never
        // sent with the new one.
        viewModel.searchResult.observe(this, LiveDataObserver { rs ->
            binding.etSendAmount.setText("")
            tokenRates = rs
            ImageLoadUtils.loadTokenImage(binding.ivToken, rs.logoURI, circle = true, address = rs.tokenInfo.address)
            // The native coin uses the chain's currency symbol, other tokens use their own symbol,
            // and a token with no symbol falls back to its formatted address.
            binding.displayText =
                if (TextUtils.equals(rs.tokenInfo.address, Constants.NATIVE)) ParticleNetwork.chainInfo.nativeCurrency.symbol
                else if (!TextUtils.isEmpty(rs.symbol)) rs.symbol!!
                else with(AmountFormatUtils) { rs.tokenInfo.address.shortenAddressSafely() }

            binding.tvSendCoinMax.text = AmountFormatter.formatTokenAmount(
                rs.tokenInfo.amount,
                rs.tokenInfo.decimals,
                "${ParticleNetwork.context.getString(R.string.pn_send_max)}(",
                " ${(if (token == Constants.NATIVE) ParticleNetwork.chainInfo.nativeCurrency.symbol else rs.symbol) ?: ""})",
                9
            )
            // Turns the preset back into a decimal, for example 2500000 with 6 decimals gives 2.5,
            // and the field is only filled when the result is above zero.
            val value = BigDecimal.valueOf(toAmount.toDouble())
                .divide(BigDecimal(10.0.pow(rs.tokenInfo.decimals.toDouble())))
            if (value.compareTo(BigDecimal.valueOf(0)) > 0) {
                binding.etSendAmount.setText(value.toDouble().toString())
            }
        })
        // Whatever text this LiveData sends is written into the fiat amount view.
        viewModel.feeFiatText.observe(this, LiveDataObserver { fiatAmount ->
            binding.tvFiatAmount.text = fiatAmount
        })
    }

    /**
     * Brings the send button and spinner back to their idle state; an exception thrown while doing
     * this is caught and ignored.
     */
    fun resetSendButton() {
        try {
            binding.lottieLoading.isInvisible = true
            binding.mcvSend.alpha = 1.0f
            binding.mcvSend.isClickable = true
        } catch (exception: Exception) {

        }
    }
}
