/*
 * Bottom sheet that shows the wallet's receive address as text and as a QR code, with close and
 * copy buttons. initView reads the passed ReceiveData, fills the supported-network hint, starts
 * logo and QR loading in the fragment's lifecycle scope, and sets the address text that
 * copyAddress later reads. Both loads are coroutines tied to the fragment, so they are cancelled
 * when it is destroyed.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils

class WalletReceiveBottomSheet :
    BaseBindingBottomSheetFragment<BaseBinanceDepositBinding>(R.layout.pn_fragment_wallet_receive) {

    override fun setListeners() {
        binding.btnClose.setOnClickListener {
            dismissOnClick()
        }
        binding.btnCopy.setOnClickListener {
            copyAddress()
        }
    }

    override fun initView() {
        data = arguments?.getParcelable("DATA_KEY")
        // On mainnet the " Mainnet" part is removed from the chain's full name, e.g. "Foo Mainnet"
        // becomes "Foo"; testnet names are shown whole.
        val requiredNetwork = if (ParticleNetwork.getChainInfo().isMainnet)
            ParticleNetwork.getChainInfo().fullname.replace(" Mainnet", "")
        else ParticleNetwork.getChainInfo().fullname

        binding.tvOnlySupport.text = getString(R.string.pn_only_support, requiredNetwork)
        lifecycleScope.launch(block = ReceiveLogoLoadJob(this))
        var walletAddress = ParticleWallet.getWalletAddress()
        val chainInfo = ParticleNetwork.getChainInfo()
        // Tron addresses are converted to Base58 here, before QR loading and the text view use
        // them, so both show the same converted form.
        if (chainInfo.isTron()) {
            walletAddress =
                walletAddress.toTronBase58()
        }
        lifecycleScope.launch { QrCodeLoader(walletAddress) }
        binding.address.text = walletAddress
    }

    var data: ReceiveData? = null

    private fun copyAddress() {
        // Copies whatever the address text view holds, which is the converted Tron form where that
        // applies.
        ClipboardUtils.copyText(binding.address.text)
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }

    private fun dismissOnClick() {
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // When the sheet is hosted by the receiver activity, closing it also finishes that
        // activity, so no empty screen is left behind.
        if (activity is WalletReceiverActivity) {
            activity?.finish()
        }
    }

    companion object {
        var counter = 0
    }
}
