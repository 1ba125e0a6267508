/*
 * Shows the wallet's transaction history in a pull-to-refresh list, choosing one of two adapters
 * by whether the current chain is EVM. Loads go through a view model owned by the grandparent
 * fragment, which fills whichever adapter was created. Both the refresh listener and onResume
 * start these loads in lifecycleScope, and the firstLoadDone flag stops a resume from repeating a
 * load that onFirstLoad has just started.
 */
package com.zendetor.gui.ui.wallet.fragment

import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.R
import com.zendetor.gui.TransInfoAdapter
import com.zendetor.gui.TransInfoAdapter2
import com.zendetor.gui.RefreshListBindingBase
import com.zendetor.gui.WalletActivityViewModel
import com.zendetor.gui.WalletFragmentHolder
import com.zendetor.gui.WalletFragmentRef
import kotlinx.coroutines.launch

class WalletActivityFragment :
    BaseBindingFragment2<RefreshListBindingBase>(R.layout.pn_fragment_wallet_activity) {

    /**
     * Scoped to the grandparent fragment, so the view model outlives this fragment and is shared
     * with other fragments under the same grandparent.
     */
    private val viewModel: WalletActivityViewModel by viewModels<WalletActivityViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    private var firstLoadDone = false

    /**
     * initView creates only one of these two adapters, so the other stays null and the null-safe
     * calls below skip it.
     */
    private var nonEvmAdapter: TransInfoAdapter? = null
    private var evmAdapter: TransInfoAdapter2? = null

    override fun initView() {
        binding.noRecordView.root.isInvisible = true
        if (ParticleNetwork.getChainInfo().isEvmChain()){
            evmAdapter = TransInfoAdapter2(requireContext())
            binding.recyclerView.adapter = evmAdapter
        }else{
            nonEvmAdapter = TransInfoAdapter(requireContext())
            binding.recyclerView.adapter = nonEvmAdapter
        }
    }

    override fun onFirstLoad() {
        // autoRefresh starts the layout's refresh, so the listener set in setListeners does the
        // actual load.
        binding.refreshLayout.autoRefresh()
        firstLoadDone = true
    }

    override fun setListeners() {
        binding.refreshLayout.setOnRefreshListener {
            if (ParticleNetwork.getChainInfo().isEvmChain()){
                lifecycleScope.launch {
                    viewModel.loadEvmActivity(true, evmAdapter)
                }
            }else{
                lifecycleScope.launch {
                    viewModel.loadNonEvmActivity(nonEvmAdapter)
                }
            }
        }
        // These assignments reach an adapter only if initView has already created it.
        evmAdapter?.listener = WalletFragmentHolder(this)
        nonEvmAdapter?.host = WalletFragmentRef(this)
    }

    companion object {
        var counter: Int = 0
    }

    override fun onResume() {
        super.onResume()
        // Example: if onFirstLoad set the flag before this resume, the load is skipped and the
        // flag is cleared. The next resume finds it false and reloads, passing false to the EVM
        // load where pull-to-refresh passes true.
        if (!firstLoadDone)
        {
            if (ParticleNetwork.getChainInfo().isEvmChain()){
                lifecycleScope.launch {
                    viewModel.loadEvmActivity(false, evmAdapter)
                }
            }else{
                lifecycleScope.launch {
                    viewModel.loadNonEvmActivity(nonEvmAdapter)
                }
            }
        }
        if (firstLoadDone) {
            firstLoadDone = false
        }
    }
}
