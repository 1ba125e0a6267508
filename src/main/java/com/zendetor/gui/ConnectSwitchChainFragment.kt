/*
 * Shows a bottom sheet that asks to switch from the current chain to the chain in the "chain_id"
 * argument, for the site in "host". initView reads both arguments and closes at once if the chain
 * already matches. Otherwise it fills in the site icon and the names and icons of both chains.
 * Every button dismisses the sheet. Only connect launches the switch in the listener's wallet
 * scope; both cancel paths call onCancel.
 */
package com.zendetor.gui

import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import kotlinx.coroutines.launch
import java.net.URLEncoder

class ConnectSwitchChainFragment : BaseBindingBottomSheetFragment<ConnectSwitchChainBinding>(
    R.layout.pn_fragment_connect_switch_chain
) {

    companion object {

        @JvmField
        var instanceCount: Int = 0
    }

    var host: String? = null

    var chainId: Long = 0L

    var listener: ChainSwitchListener? = null

    override fun initView() {
        host = arguments?.getString("host")
        // The !! throws when there are no arguments. A missing key makes getLong return 0, and
        // that 0 is then compared as a chain id.
        chainId = arguments?.getLong("chain_id")!!

        val info = ParticleNetwork.getChainInfo()
        if (info.id == chainId) {
            // Already on the requested chain
            dismissAllowingStateLoss()
            return
        }

        binding.tvHost.text = host!!
        // The host is URL-encoded before it goes into the favicon query. The placeholder and error
        // drawables stand in while loading and when the lookup fails.
        binding.icon.load(
            "https://www.google.com/s2/favicons?domain=${URLEncoder.encode(host!!)}&sz=256",
        ) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.pn_fav_empty)
            error(R.drawable.pn_fav_empty)
        }

        val chainInfo = ChainInfoUtils.findChainById(chainId)
        binding.ivFromChain.load(info.icon)
        binding.ivToChain.load(chainInfo.icon)

        binding.tvFromChain.text = info.fullname
        binding.tvToChain.text = chainInfo.fullname
    }

    override fun setListeners() {
        binding.close.setOnClickListener(::onCancelClick)
        binding.btConnect.setSafeOnClickListener(::onConnectClick)
        binding.btCancel.setSafeOnClickListener(::onCancelButtonClick)
    }

    private fun onCancelClick(view: View) {
        listener?.let { btn ->
            btn.onCancel()
        }
        dismissAllowingStateLoss()
    }

    private fun onConnectClick(view: View) {
        listener?.let { btn ->
            btn.bridge.lifecycleScope.launch { SwitchChainLambda(btn.chainInfo, btn.request, btn.bridge).run() }
        }
        dismissAllowingStateLoss()
    }

    private fun onCancelButtonClick(view: View) {
        listener?.let { btn ->
            btn.onCancel()
        }
        dismissAllowingStateLoss()
    }
}
