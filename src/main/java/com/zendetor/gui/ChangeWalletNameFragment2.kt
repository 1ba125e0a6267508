/*
 * Shows a bottom sheet for the wallet in the activity-scoped walletListState and redraws its name,
 * address, icon and buttons whenever that state changes. The action button handles "EVMConnect"
 * and "SolanaConnect" wallets only after a DeletePrivateKeyConfirmFragment confirmation, which
 * calls back into disconnectWallet through a DeleteKeyListener holding this fragment. Other
 * wallets disconnect at once. Disconnection runs through a coroutine for Phantom adapters and
 * through the adapter's disconnect callback otherwise.
 */
package com.zendetor.gui

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.utils.PnModuleUtils
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import com.phantom.adapter.PhantomConnectAdapter
import kotlinx.coroutines.launch

class ChangeWalletNameFragment2 : BaseBindingBottomSheetFragment<ChangeWalletNameBinding>(R.layout.pn_fragment_change_wallet_name) {
    
    /**
     * Activity-scoped, so this sheet and its child sheets read the same walletListState.
     */
    val viewModel: WalletStateViewModel by activityViewModels()

    override fun initView() {}

    override fun setListeners() {
        binding.btClose.setOnClickListener { dismiss() }
        
        binding.rlWalletInfo.setSafeOnClickListener {
            ChangeWalletNameFragment().show(childFragmentManager, "javaClass")
        }
        
        binding.btExportPrivateKey.setSafeOnClickListener {
            ExportPrivateKeyFragment().show(childFragmentManager, "javaClass")
        }
        
        binding.btLogout.setSafeOnClickListener {
            // Assumes a wallet has already been posted, because a null value throws here.
            val selectedWallet = viewModel.walletInfoLiveData.value!!
            val walletName = selectedWallet.walletName
            
            // EVMConnect and SolanaConnect use delete, others use disconnect
            if (walletName == "EVMConnect" || walletName == "SolanaConnect") {
                val fragment = DeletePrivateKeyConfirmFragment()
                fragment.show(childFragmentManager, "javaClass")
                // The listener is read only when the confirm button is clicked, so setting it
                // after show still takes effect.
                fragment.listener = ProviderHolder(this)
            } else {
                disconnectWallet()
            }
        }
    }

    override fun setObserver() {
        viewModel.walletInfoLiveData.observe(this) { info ->
            updateWalletInfo(info)
        }
    }

    /**
     * Called both directly and from the delete confirmation. The loading dialog shown here is
     * hidden at once on the Phantom path, but this method does not hide it on the other path.
     */
    fun disconnectWallet() {
        val walletInfo = viewModel.walletInfoLiveData.value
        LoadingDialog.show(requireActivity())
        val adapter = WalletUtils.getConnectAdapter(walletInfo!!)

        // The Phantom disconnect runs in this fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed.
        if (PnModuleUtils.isPhantomAdapterImplementation() && adapter is PhantomConnectAdapter) {
            LoadingDialog.hide()
            lifecycleScope.launch {
                WalletDisconnectCoroutine(walletInfo, this@ChangeWalletNameFragment2).run()
            }
        } else {
            // The wallet's address and the wallet itself are passed to the callback, which gets
            // the adapter's result.
            adapter!!.disconnect(walletInfo.address, DisconnectHandler(this, walletInfo))
        }
    }
    
    private fun updateWalletInfo(walletInfo: WalletInfo) {
        // Update wallet name
        val name = if (ParticleNetwork.isAAModeEnable()) {
            walletInfo.aaName
        } else {
            walletInfo.name
        }
        binding.tvWalletName.text = name
        
        // Format address based on chain type
        val chainType = ChainInfoUtils.findChainById(walletInfo.chainId)
        // The stored address is converted using the chain type derived from chainId before any
        // smart-address lookup.
        var address = walletInfo.address.toTronBase58(chainType)
        
        // If the lookup throws or returns null, the error is logged and the converted address
        // stays on screen.
        if (ParticleNetwork.isAAModeEnable()) {
            try {
                address = ParticleNetwork.getAAService().getSmartAddress(address)!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.tvAddress.text = with(AmountFormatUtils) { address.shortenAddressSafely() }
        
        // Load wallet icon
        binding.ivWalletIcon.load(null)
        // A custom icon is used only when the wallet allows it and ParticleWalletSetting has one
        // set. Otherwise the icon is keyed by walletName.
        if (WalletAddressUtils.isParticleWallet(walletInfo) && ParticleWalletSetting.walletIcon != null) {
            binding.ivWalletIcon.load(ParticleWalletSetting.walletIcon) { transformations(CircleCropTransformation()) }
        } else {
            binding.ivWalletIcon.load(ChainInfoUtils.getWalletIcon2(walletInfo.walletName)) { transformations(CircleCropTransformation()) }
        }
        
        // Set button visibility and text based on wallet type
        when(walletInfo.walletName) {
            "SolanaConnect", "EVMConnect" -> {
                // Only key-based wallets can export a private key, and their action button reads
                // delete. Particle wallets get a logout label and all others a disconnect label.
                binding.btExportPrivateKey.visibility = View.VISIBLE
                binding.btLogout.text = getString(R.string.pn_delete)
            }
            "Particle" -> {
                binding.btExportPrivateKey.visibility = View.GONE
                binding.btLogout.text = getString(R.string.pn_logout)
            }
            else -> {
                binding.btExportPrivateKey.visibility = View.GONE
                binding.btLogout.text = getString(R.string.pn_disconnect)
            }
        }
    }
}
