/*
 * A confirmation sheet that asks the user to switch the wallet from its current chain to the chain
 * given in the "chain_id" argument, on behalf of the site in the "host" argument. initView reads
 * both arguments and closes the sheet at once if the current chain already matches. Otherwise it
 * shows the host, the site's favicon, and the icon and name of the "from" and "to" chains. Connect
 * calls the listener's onConfirm. Close and cancel both go through onDismissClick to reject. Every
 * path ends with dismissAllowingStateLoss.
 */
package com.zendetor.gui

import android.view.View
import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import java.net.URLEncoder

class ConnectSwitchChainSheet(
) : BaseBindingFragment<FragmentConnectSwitchChainBinding>(R.layout.pn_fragment_connect_switch_chain) {

    var host: String? = null
    var chainId: Long = 0
    var listener: DialogRequestCallback? = null
    companion object {
        var counter = 0
    }
    fun onDismissClick(view: View?) {
        // The listener must be a SwitchChainCallback here, since any other DialogRequestCallback
        // fails the cast with ClassCastException.
        listener?.let { (it as SwitchChainCallback).onReject() }
        dismissAllowingStateLoss()
    }

    override fun initView() {
        super.initView()
        host = arguments?.getString("host")
        // Arguments must be set before the view is built, because a missing bundle throws at the
        // !! here.
        chainId = arguments?.getLong("chain_id")!!
        val myChainInfo = ParticleNetwork.getChainInfo()
        // If the wallet is already on the requested chain, the sheet closes without calling the
        // listener at all.
        if (myChainInfo.id == chainId) {
            dismissAllowingStateLoss()
            return
        }
        binding.tvHost.text = host!!
        val icon = binding.icon
        // Site favicon from the host, cropped to a circle
        val faviconUrl = "https://www.google.com/s2/favicons?domain=" + URLEncoder.encode(host!!) + "&sz=256"
        val loader = Coil.imageLoader(icon.context)
        val builder = ImageRequest.Builder(icon.context).data(faviconUrl).target(icon)
        builder.transformations(CircleCropTransformation())
        builder.placeholder(R.drawable.pn_fav_empty)
        CoilRequestUtils.enqueueWithError(builder, R.drawable.pn_fav_empty, loader)
        val chainInfo =
            ChainInfoUtils.findChainById(chainId)
        binding.ivFromChain.load(myChainInfo.icon)
        binding.ivToChain.load(chainInfo.icon)
        binding.tvFromChain.setText(myChainInfo.fullname)
        binding.tvToChain.setText(chainInfo.fullname)
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener { onDismissClick(it) }
        binding.btConnect.setSafeOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.btCancel.setSafeOnClickListener {
            onDismissClick(binding.btCancel)
        }
    }

}
