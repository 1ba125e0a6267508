/*
 * Shows a bottom sheet of chains the user can switch to, limited to the chain families that the
 * connected wallet's adapter supports. Three candidate lists are built once when the sheet is
 * constructed. initView then shows the swap-capable mainnet chains for a swap request; otherwise
 * it shows the mainnet list or the full list, depending on whether the current chain is mainnet.
 * In AA mode each shown list is narrowed to AA-supported chains, and Tron chains are dropped
 * unless the wallet is the Particle wallet. A toggle swaps between the mainnet and full lists.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.isTron
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.blankj.utilcode.util.ConvertUtils
import network.particle.chains.ChainInfo

internal class ChainChangeBottomSheet : BaseBindingBottomSheetFragment<ChainChangeBinding>(
    R.layout.pn_fragment_chain_change
) {

    override fun initView() {
        // A missing bundle or missing key makes this cast to a non-null type throw.
        val type = arguments?.getSerializable("ChainChangeType") as ChainChangeType
        isAAMode = arguments?.getBoolean("isAAMode") ?: false
        val connected = ParticleNetwork.getChainInfo()
        val currentChainId = ParticleNetwork.getChainInfo().id

        adapter = ChainChangeAdapter(currentChainId)
        binding.chainRecycler.adapter = adapter
        // The switch is on for a testnet connection, which matches the full list that initView
        // shows in that case.
        binding.networkSwitch.setSwitchState(!connected.isMainnet)
        when (type) {
            ChainChangeType.SWAP -> {
                val chains = if (isAAMode) {
                    swapChains.filter {
                        ParticleNetwork.getAAService().iaaProvider.getSupportedChainIds()
                            .contains(it.id)
                    }
                } else {
                    swapChains
                }
                adapter.hideMainnetSuffix = false
                adapter.chains = if (ParticleWallet.isParticleWallet()) {
                    chains
                } else {
                    chains.filter { !it.isTron }
                }

                adapter.notifyDataSetChanged()
                // Swap mode lists only mainnet swap chains, so the testnet toggle row is hidden.
                binding.testNetworkView.visibility = View.GONE
            }

            else -> {
                if (connected.isMainnet) {
                    showMainnetChains()
                } else {
                    showAllChains()
                }
            }
        }

        if (!ParticleWalletSetting.isShowTestNetwork) {
            binding.testNetworkView.visibility = View.GONE
        }
        // Height follows the unfiltered mainnet list, not what the adapter shows; for example, 3
        // mainnet chains give 200dp even while the full list is displayed.
        if (mainnetChains.size < 4) {
            binding.recyclerContainer.layoutParams.height = ConvertUtils.dp2px(200f)
        } else {
            binding.recyclerContainer.layoutParams.height = ConvertUtils.dp2px(400f)
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener {
            onCloseClicked(it)
        }
        // Depends on initView having already created the adapter; the lateinit field throws
        // otherwise.
        adapter.listener = { onItemClicked(it) }
    }

    override fun setObserver() {
        super.setObserver()
        // The 4337 mode row, not the switch itself, receives the tap that toggles the list.
        binding.rl4337Mode.setSafeOnClickListener {
            onNetworkSwitchClicked(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only a ChainChangeActivity host is finished; any other host activity stays open after
        // the sheet goes away.
        if (activity is ChainChangeActivity) {
            activity?.finish()
        }
    }

    private fun onCloseClicked(it: View) {
        requireActivity().finish()
    }

    private fun onNetworkSwitchClicked(it: View) {
        // Switch on means the full list is showing, so a tap switches to mainnet only and turns
        // the switch off, and the reverse.
        if (binding.networkSwitch.isOn) {
            showMainnetChains()
            binding.networkSwitch.setSwitchState(false)
        } else {
            showAllChains()
            binding.networkSwitch.setSwitchState(true)
        }
    }

    private fun onItemClicked(it: ChainInfo) {
        // The picked chain goes back to the opener as result 400; onDetach then finishes a
        // ChainChangeActivity host.
        ChainChangeResultLambda(this, it)()
        dismiss()
    }

    private fun showMainnetChains() {
        val chains = if (isAAMode) {
            mainnetChains.filter {
                ParticleNetwork.getAAService().iaaProvider.getSupportedChainIds()
                    .contains(it.id)
            }
        } else {
            mainnetChains
        }
        // The mainnet suffix stays visible for the mainnet and swap lists and is hidden only for
        // the full list.
        adapter.hideMainnetSuffix = false
        adapter.chains = if (ParticleWallet.isParticleWallet()) {
            chains
        } else {
            chains.filter { !it.isTron }
        }
        adapter.notifyDataSetChanged()
    }

    private val mainnetChains: List<ChainInfo>

    private val swapChains: List<ChainInfo>

    private val allChains: List<ChainInfo>

    // The offered chains depend on which chain families the connected wallet's adapter supports.
    init {
        val wallet = ParticleWallet.wallet
        // first throws when no adapter name matches the wallet name, and the wallet itself must be
        // non-null here.
        val connectAdapter = ParticleConnect.getAdapters()
            .first { it.name == wallet!!.walletName }
        val supportChains = connectAdapter.supportChains
        var onlySolana = false
        var onlyEvm = false
        // A flag is set only when exactly one of EVM and Solana is supported. For example, support
        // for {EVM} alone sets onlyEvm. With both families, or with neither, both flags stay false
        // and no family filter applies.
        if (!supportChains.contains(ChainType.EVM) ||
            !supportChains.contains(ChainType.Solana)
        ) {
            if (supportChains.contains(ChainType.EVM)) {
                onlyEvm = true
            } else if (supportChains.contains(ChainType.Solana)) {
                onlySolana = true
            }
        }

        mainnetChains = ParticleWallet.supportChainInfos.filter {
            when {
                onlySolana -> !it.isEvmChain && it.isMainnet
                // Reached only when onlySolana is false, so without onlyEvm any mainnet chain
                // qualifies.
                !onlyEvm -> it.isMainnet
                else -> it.isEvmChain && it.isMainnet
            }
        }

        swapChains = ParticleWallet.supportChainInfos.filter {
            when {
                onlySolana ->
                    !it.isEvmChain &&
                        (isSupportedSwap(it) || isSupportedDAppSwap(it)) &&
                        it.isMainnet
                onlyEvm ->
                    it.isEvmChain &&
                        (isSupportedSwap(it) || isSupportedDAppSwap(it)) &&
                        it.isMainnet
                else -> (isSupportedSwap(it) || isSupportedDAppSwap(it)) && it.isMainnet
            }
        }

        // Unlike the other two lists, this one keeps testnets; it backs the switch's on state.
        allChains = ParticleWallet.supportChainInfos.filter {
            when {
                onlySolana -> !it.isEvmChain
                onlyEvm -> it.isEvmChain
                else -> true
            }
        }
    }

    private fun showAllChains() {
        val chains = if (isAAMode) {
            allChains.filter {
                ParticleNetwork.getAAService().iaaProvider.getSupportedChainIds()
                    .contains(it.id)
            }
        } else {
            allChains
        }
        adapter.hideMainnetSuffix = true
        adapter.chains = if (ParticleWallet.isParticleWallet()) {
            chains
        } else {
            chains.filter { !it.isTron }
        }
        adapter.notifyDataSetChanged()
    }

    private lateinit var adapter: ChainChangeAdapter
    private var isAAMode: Boolean = false

    companion object {
        var instanceCount: Int = 0
    }
}
