/*
 * A bottom sheet that shows the wallet's receive address, its QR image and the supported chain
 * name, and lets the user copy the address or pick a token. initView reads the parcel under
 * "DATA_KEY" and an enum name under "DATA_SOURCE" from the arguments. It uses Tron base58 for the
 * address on Tron chains and launches separate lifecycle coroutines for the token logo, the QR
 * image and update(). setObserver registers resultLauncher, and a token-search result triggers an
 * icon load. When the sheet detaches from a WalletReceiverActivity, that activity is finished.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isTron
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils

class WalletReceiveFragment : BaseBindingBottomSheetFragment<BaseBinanceDepositBinding>(R.layout.pn_fragment_wallet_receive) {
    var receiveData: ReceiveData? = null
    var walletAddress: String? = null
    var searchItem: String? = null
    var loadJob: Job? = null
    /**
     * Stays NONE until initView parses the arguments.
     */
    var dataSource = ReceiveEntryPoint.NONE

    private fun onDismissClick(v: View) {
        dismiss()
    }


    private fun onCopyAddressClick(v: View) {
        // Copies whatever the address view shows, which initView sets to walletAddress.
        ClipboardUtils.copyText(binding.address.text)
        ToastyUtil.showSuccess(com.zendetor.gui.R.string.pn_copied_to_clipboard)
    }

    private fun onSearchResult(result: ActivityResult) {
        // 300 is returned when a token was picked on the search screen
        if (result.resultCode == Constants.SEARCH_ITEM_SWAP_RESULT_OK) {
            // searchItem is overwritten even when the extra is missing; it then becomes null and
            // no icon load starts.
            searchItem = result.data?.getStringExtra("SEARCH_ITEM_RESULT")
            val msg = "result:${searchItem}"
            LogUtils.d(msg)
            searchItem?.let {
                lifecycleScope.launch { TokenIconLoader.loadTokenIcon(it, this@WalletReceiveFragment) }
            }
        }
    }

    override fun initView() {
        receiveData = arguments?.getParcelable("DATA_KEY")
        val dataSourceKey = arguments?.getString("DATA_SOURCE")
        // A missing or empty key maps to NONE; any other string goes to valueOf, which throws
        // IllegalArgumentException if it is not a constant name.
        dataSource = if (TextUtils.isEmpty(dataSourceKey)) {
            ReceiveEntryPoint.NONE
        } else {
            ReceiveEntryPoint.valueOf(dataSourceKey!!)
        }
        var scopeTokens = ParticleNetwork.getChainInfo().fullname
        // Only mainnet names are trimmed, for example "Ethereum Mainnet" becomes "Ethereum";
        // testnet names are shown whole.
        if (ParticleNetwork.getChainInfo().isMainnet) {
            scopeTokens = scopeTokens.replace(" Mainnet", "")
        }
        binding.tvOnlySupport.text = getString(com.zendetor.gui.R.string.pn_only_support, scopeTokens)

        lifecycleScope.launch {
            TokenLogoLoader2(this@WalletReceiveFragment).load()
        }

        // getWalletAddress is asserted non-null in both branches, so a missing address throws
        // here.
        if (ParticleNetwork.getChainInfo().isTron) {
            walletAddress = ParticleWallet.getWalletAddress()!!.toTronBase58()
        } else {
            walletAddress = ParticleWallet.getWalletAddress()!!
        }
        // The logo, QR and update coroutines run independently with no ordering between them;
        // walletAddress is assigned before this launch so the non-null assertion holds.
        lifecycleScope.launch {
            loadQrImage(walletAddress!!)
        }
        binding.address.text = walletAddress

        lifecycleScope.launch {
            update()
        }
    }

    override fun setListeners() {
        binding.btnClose.setOnClickListener(this::onDismissClick)
        binding.btnCopy.setOnClickListener(this::onCopyAddressClick)
        binding.llTokenChange.setSafeOnClickListener(BinancePayClickListener(this))
        binding.mcvBinance.setSafeOnClickListener(BinanceInstallCheckHandler(this))
    }

    companion object{
        var requestCounter = 0
    }
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    override fun setObserver() {
        super.setObserver()
        // AndroidX requires registration before the fragment reaches STARTED, so setObserver must
        // run early, and the lateinit resultLauncher throws if used before this assignment.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> this@WalletReceiveFragment.onSearchResult(result) }
    }

    /**
     * Closing the sheet also finishes its dedicated host activity, but only when that host is a
     * WalletReceiverActivity.
     */
    override fun onDetach() {
        super.onDetach()
        val activity: Activity? = activity
        if (activity is WalletReceiverActivity) {
            activity.finish()
        }
    }
}
