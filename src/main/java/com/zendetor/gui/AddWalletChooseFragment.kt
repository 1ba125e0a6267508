/*
 * Bottom sheet for connecting an external wallet: initView shows only the rows whose connect
 * adapter is registered, and each row's listener starts a connection. Before connecting, the
 * current chain is saved in previousChain and switched to Ethereum or Solana as the wallet needs;
 * onDismiss switches back unless chainSwitched is true. Connect callbacks receive the fragment
 * itself so they can update these fields.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWallet
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class AddWalletChooseFragment :
    BaseBindingBottomSheetFragment<AddWalletChooseBinding>(R.layout.pn_fragment_add_wallet_choose) {

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity.
     */
    val viewModel: WalletStateViewModel by activityViewModels()

    /**
     * Chain active before the last connect attempt; null until a wallet row is tapped.
     */
    var previousChain: ChainInfo? = null
    /**
     * When true, onDismiss keeps the current chain; nothing in this class sets it.
     */
    var chainSwitched = false

    var dismissJob: Job? = null
    var resumeJob: Job? = null
    var dismissed = false

    override fun initView() {
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.MetaMask)) {
            binding.rlMetaMask.visibility = View.VISIBLE
        } else {
            binding.rlMetaMask.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Rainbow)) {
            binding.rlRainbow.visibility = View.VISIBLE
        } else {
            binding.rlRainbow.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Trust)) {
            binding.rlTrust.visibility = View.VISIBLE
        } else {
            binding.rlTrust.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.ImToken)) {
            binding.rlImToken.visibility = View.VISIBLE
        } else {
            binding.rlImToken.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Bitget)) {
            binding.rlBitKeep.visibility = View.VISIBLE
        } else {
            binding.rlBitKeep.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.WalletConnect)) {
            binding.rlWalletConnect.visibility = View.VISIBLE
        } else {
            binding.rlWalletConnect.visibility = View.GONE
        }

        // Edit mode shows Phantom only when it is registered and AA mode is off; otherwise Phantom
        // is shown on non-EVM chains and the EVM row on EVM chains.
        if (ManageWalletActivity.canEdit) {
            if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Phantom) && !ParticleNetwork.isAAModeEnable()) {
                binding.rlPhantom.visibility = View.VISIBLE
            } else {
                binding.rlPhantom.visibility = View.GONE
            }
        } else {
            if (ParticleNetwork.getChainInfo().isEvmChain) {
                binding.rlPhantom.visibility = View.GONE
                binding.llEvmChain.visibility = View.VISIBLE
            } else {
                binding.llEvmChain.visibility = View.GONE
                binding.rlPhantom.visibility = View.VISIBLE
            }
        }
    }

    override fun setListeners() {
        with(binding) {
            close.setSafeOnClickListener {
                dismiss()
            }
            rlMetaMask.setSafeOnClickListener {
                connectWallet(MobileWCWallet.metaMask)
            }
            rlRainbow.setSafeOnClickListener {
                connectWallet(MobileWCWallet.rainbow)
            }
            rlTrust.setSafeOnClickListener {
                connectWallet(MobileWCWallet.trust)
            }
            rlImToken.setSafeOnClickListener {
                connectWallet(MobileWCWallet.imToken)
            }
            rlBitKeep.setSafeOnClickListener {
                connectWallet(MobileWCWallet.bitget)
            }
            rlWalletConnect.setSafeOnClickListener {
                val tab = WalletConnectTabFragment()
                tab.callback = WalletConnectCallback5(tab, this@AddWalletChooseFragment)
                // The callback holds this fragment so a connection made in the tab can report back
                // here.
                tab.show(childFragmentManager, "javaClass")
            }
            rlPhantom.setSafeOnClickListener {
                // Saved before any switch: starting on Ethereum, the chain moves to Solana and
                // returns to Ethereum when the sheet closes with chainSwitched false.
                previousChain = ParticleNetwork.getChainInfo()
                if (ParticleNetwork.isEvmChain()) {
                    ParticleConnect.setChain(ChainInfo.solana)
                }
                // first throws if no Solana adapter is named Phantom.
                val adapter = ParticleConnect.getAdapters(ChainType.Solana)
                    .first { it.name == "Phantom" }
                adapter.connect(null, ConnectCallbackHandler(this@AddWalletChooseFragment, adapter))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first leaves at most one resume coroutine after repeated resumes.
        resumeJob?.cancel()
        resumeJob = lifecycleScope.launch { ResumeCoroutine().invoke() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
        // The local copy lets the smart cast to non-null hold for the mutable field.
        val previousChain = this.previousChain
        if (!chainSwitched && previousChain != null) {
            ParticleConnect.setChain(previousChain)
        }
        dismissJob?.cancel()
    }

    fun connectWallet(w: MobileWCWallet) {
        // Nothing in this method hides the loading dialog.
        LoadingDialog.show(requireContext())
        previousChain = ParticleNetwork.getChainInfo()
        // EVM wallets need an EVM chain, so a non-EVM chain is replaced by Ethereum; an EVM chain
        // that is already active is kept.
        if (!ParticleNetwork.isEvmChain()) {
            ParticleConnect.setChain(ChainInfo.ethereum)
        }
        // first throws if no EVM adapter's name matches the wallet's name.
        val adapter = ParticleConnect.getAdapters(ChainType.EVM)
            .first { it.name == w.name }
        adapter.connect(null, ConnectCallbackHandler(this, adapter))
    }
}
