/*
 * Bottom sheet that lists chains the user can switch to. It builds three lists once, at
 * construction: mainnet chains, mainnet chains with swap support, and all chains. Each list is
 * narrowed to EVM or non-EVM chains when the connected wallet's adapter supports only one of EVM
 * or Solana. initView reads the ChainChangeType and isAAMode arguments, then shows either the swap
 * list or the list matching the current chain's network. Every shown list is further cut to chain
 * IDs the AA provider supports in AA mode, and Tron chains are dropped unless the wallet is a
 * Particle wallet.
 */
package com.zendetor.gui

import androidx.core.view.isVisible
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

class ChainChangeSheet : BaseBindingFragment<PnFragmentChainChangeBinding>(R.layout.pn_fragment_chain_change) {

    private lateinit var adapter: ChainSelectAdapter

    var isAAMode = false
    private val mainnetChains: List<ChainInfo>
    private val swapChains: List<ChainInfo>
    private val allChains: List<ChainInfo>

    /**
     * Requires a connected wallet whose name matches one adapter: wallet!! throws on null and
     * first() throws when no adapter name matches.
     */
    init {
        // Limit the chain lists to the chain types the connected wallet supports
        var filterEVM = false
        var filterSolana = false
        val wallet = ParticleWallet.getWallet()
        val connectAdapter = ParticleConnect.getAdapters().first {
            it.name == wallet!!.walletName
        }

        val chains = connectAdapter.supportChains

        // Example: an adapter supporting EVM and Solana leaves both flags false (no filtering),
        // EVM only sets filterEVM, and an adapter supporting neither also leaves both false, so
        // every chain passes.
        if (chains.contains(ChainType.EVM) && chains.contains(ChainType.Solana)) {
            filterEVM = false
            filterSolana = false
        } else if (chains.contains(ChainType.EVM)) {
            filterEVM = true
            filterSolana = false
        } else if (chains.contains(ChainType.Solana)) {
            filterEVM = false
            filterSolana = true
        }
        mainnetChains = ParticleWallet.getSupportChainInfos().filter {
            val check = when {
                filterSolana -> !it.isEvmChain
                filterEVM -> it.isEvmChain
                else -> true
            }
            check && it.isMainnet
        }

        // A chain is kept only if it is mainnet, supports swap or DApp swap, and matches the
        // EVM/non-EVM filter; with filterEVM set, a Solana mainnet chain is dropped by the
        // !isEvmChain test.
        swapChains = ParticleWallet.getSupportChainInfos().filterNot {
            val checkNoSwapSupport = !it.isSupportedSwap() && !it.isSupportedDAppSwap()

            when {
                filterSolana -> it.isEvmChain || checkNoSwapSupport
                filterEVM -> !it.isEvmChain || checkNoSwapSupport
                else -> checkNoSwapSupport
            } || !it.isMainnet
        }

        // Unlike the other two lists, this one keeps testnets as well as mainnets and ignores swap
        // support.
        allChains = ParticleWallet.getSupportChainInfos().filter {
            when {
                filterSolana -> !it.isEvmChain
                filterEVM -> it.isEvmChain
                else -> true
            }
        }
    }

    override fun initView() {
        val value = arguments?.getSerializable("ChainChangeType") as ChainChangeType
        isAAMode = arguments?.getBoolean("isAAMode") ?: false

        val fetcher = ParticleNetwork.getChainInfo()
        val id = ParticleNetwork.getChainInfo().id
        // The adapter is created here, so setListeners, which assigns its listener, depends on
        // initView having run first.
        adapter = ChainSelectAdapter(id)
        binding.recyclerView.adapter = adapter
        // The switch starts on when the current chain is a testnet.
        binding.testnetSwitch.setSwitchState(!fetcher.isMainnet)


        if (value == ChainChangeType.SWAP) {
            val final = if (isAAMode) {
                swapChains.filter {
                    ParticleNetwork.getAAService().iaaProvider.supportedChainIds.contains(it.id)
                }
            } else {
                swapChains
            }
            // The swap list and the mainnet list pass false here, and only the testnet list passes
            // true.
            adapter.stripMainnet = false
            adapter.chains = if (ParticleWallet.isParticleWallet()) final else final.filter {
                !it.isTron()
            }
            adapter.notifyDataSetChanged()
            // The testnet toggle is hidden for swaps because the swap list holds only mainnet
            // chains.
            binding.testnetLayout.isVisible = false
        } else {
            if (fetcher.isMainnet) {
                showMainnetChains()
            } else {
                showTestnetChains()
            }
        }
        if (!ParticleWalletSetting.isShowTestNetwork) {
            binding.testnetLayout.isVisible = false
        }

        // Height follows the mainnet count even when the swap or testnet list is shown; for
        // example, 3 mainnet chains give 200dp.
        if (mainnetChains.size < 4) {
            binding.contentLayout.layoutParams.height = ConvertUtils.dp2px(200f)
        } else {
            binding.contentLayout.layoutParams.height = ConvertUtils.dp2px(400f)
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener { dismiss() }
        adapter.listener = ChainChangeAdapterListener(this)
    }

    override fun setObserver() {
        super.setObserver()
        // A tap anywhere on this row flips the testnet switch and reloads the matching list,
        // keeping switch state and list in step.
        binding.rl4337Mode.setSafeOnClickListener {
            val switchState = binding.testnetSwitch.getSwitchState()
            if (switchState) {
                binding.testnetSwitch.setSwitchState(false)
                showMainnetChains()
            } else {
                binding.testnetSwitch.setSwitchState(true)
                showTestnetChains()
            }
        }
    }

    /**
     * Closing the sheet also finishes a hosting ChainChangeActivity.
     */
    override fun onDetach() {
        super.onDetach()
        val activity = activity
        if (activity is ChainChangeActivity) {
            activity.finish()
        }
    }

    override fun showMainnetChains() {
        val final = if (isAAMode) {
            mainnetChains.filter {
                ParticleNetwork.getAAService().iaaProvider.supportedChainIds.contains(it.id)
            }
        } else {
            mainnetChains
        }
        adapter.stripMainnet = false
        adapter.chains = if (ParticleWallet.isParticleWallet()) final else final.filter {
            !it.isTron()
        }
        adapter.notifyDataSetChanged()
    }

    override fun showTestnetChains() {
        val final = if (isAAMode) {
            allChains.filter {
                ParticleNetwork.getAAService().iaaProvider.supportedChainIds.contains(it.id)
            }
        } else {
            allChains
        }
        adapter.stripMainnet = true
        adapter.chains = if (ParticleWallet.isParticleWallet()) final else final.filter {
            !it.isTron()
        }
        adapter.notifyDataSetChanged()
    }

}
