/*
 * Lists one page of wallet connectors for the paged wallet tab. newInstance() stores the page
 * index and a tab callback. initView() takes every BaseWalletConnectAdapter except
 * WalletConnectAdapter, cuts out the requested page of at most maxCount items and binds it to a
 * WalletConnectListAdapter. Tapping an item either connects through that adapter when its wallet
 * app is installed, or opens the app's market listing. onResume() runs ResumeRoutine in
 * lifecycleScope each time the page comes back.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectManager
import com.connect.common.utils.AppUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.R
import com.zendetor.gui.RecyclerBinding
import com.zendetor.gui.ResumeCoroutine
import com.zendetor.gui.WalletAAModeViewModel
import com.zendetor.gui.SecondaryWalletAdapter
import com.zendetor.gui.WalletConnectCallbackImpl
import com.zendetor.gui.view.LoadingDialog
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

@Keep
class WalletConnectSecondAdapterFragment :
    BaseBindingFragment2<RecyclerBinding>(R.layout.pn_fragment_connect_second_adapter) {

    val viewModel: WalletAAModeViewModel by activityViewModels()

    var callback: WallectConnectTabCallback? = null

    /**
     * Page size used to compute each page's range of adapters.
     */
    val maxCount = 8

    fun setConnectCallback(fragment: WallectConnectTabCallback?) {
        this.callback = fragment
    }

    override fun initView() {
        // If the argument is missing, the page defaults to 0.
        val key = arguments?.getInt(Key) ?: 0

        // Worked example for the slice below: with 19 adapters and key 2, the range is 16 until
        // min(24, 19) = 19, which gives 3 items. With key 3 the range is 24 until 19, which is
        // empty, so that page shows no wallets.
        val walletAdapters = ParticleConnect.getAdapters().filterIsInstance<BaseWalletConnectAdapter>().filter {
            it !is WalletConnectAdapter
        }
        // one page of at most maxCount wallets
        val adapters = walletAdapters.slice(key * maxCount until ((key + 1) * maxCount).coerceAtMost(walletAdapters.size))

        val adapter = SecondaryWalletAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(adapters)

        adapter.setOnItemClickListener { _, _, position ->
            val preChainInfo = ParticleNetwork.getChainInfo()
            // Connecting starts from an EVM chain, so a non-EVM selection is replaced by Ethereum
            // first.
            if (!ParticleNetwork.isEvmChain()) {
                ParticleConnect.setChain(ChainInfo.ethereum)
            }
            // The position indexes this page's slice, not the full adapter list.
            val item = adapters[position]
            if (AppUtils.isAppInstalled(ConnectManager.context,
                    item.mobileWallet.packageName)) {
                LoadingDialog.show(requireActivity())
                // Limits the WalletConnect v2 supported chains to the single chain that is current
                // at this point.
                ParticleConnect.setWalletConnectV2SupportChainInfos(
                    listOf(ParticleNetwork.getChainInfo()))
                item.connect(null,
                    WalletConnectCallbackImpl(this@WalletConnectSecondAdapterFragment,
                        item,
                        preChainInfo))
            } else {
                ParticleConnect.setChain(preChainInfo)
                // The market scheme opens the app-store listing for the wallet's package.
                val url = "market://details?id=${item.mobileWallet.packageName}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // If no installed app can handle the market link, startActivity throws; the
                // exception is caught and only printed, so the tap does nothing.
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.requireActivity().startActivity(intent);
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            ResumeCoroutine()()
        }
    }

    companion object {
        fun newInstance(key: Int, fragment: WallectConnectTabCallback?): WalletConnectSecondAdapterFragment {
            val fragment1 = WalletConnectSecondAdapterFragment()
            fragment1.setConnectCallback(fragment)
            val bundle = Bundle()
            bundle.putInt(Key, key)
            fragment1.arguments = bundle
            return fragment1
        }

        private val Key = "Key"
    }
}
