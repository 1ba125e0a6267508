/*
 * Bottom sheet that shows an incoming WalletConnect session proposal and approves or rejects it.
 * initView parses the proposal from the "DATA_KEY" JSON argument, fills in the wallet and host
 * details, and loads the dApp icon. approveSession builds the chain and method lists from the
 * required and optional Eth.chain namespaces, launches the session save, sends the approval, and
 * finishes the host activity. Closing the sheet rejects the proposal, and so does dismissing it
 * while approved is false.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.view.View

import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.gson.Gson
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.Eth
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.walletconnect.ParticleWalletConnect
import com.walletconnect.sign.client.Sign

import kotlinx.coroutines.launch

import com.blankj.utilcode.util.LogUtils

class WalletConnectApproveFragment :
    BaseBindingBottomSheetFragment<ConnectWalletBindingBase>(R.layout.pn_fragment_connect_approve) {
    /**
     * Set in initView; the approve and reject paths dereference it with !!, so initView must run
     * first.
     */
    var sessionProposal: Sign.Model.SessionProposal? = null
    /**
     * Checked in onDismiss: while it is false, any dismissal rejects the proposal.
     */
    var approved = false

    fun approveSession() {
        try {
            sessionProposal!!.let {
                val requiredNamespaces = it.requiredNamespaces
                val optionalNamespaces = it.optionalNamespaces
                var requiredEip155Namespace: Sign.Model.Namespace.Proposal? = null
                if (requiredNamespaces.size > 0) {
                    // If any required namespaces exist, the Eth.chain entry must be among them;
                    // otherwise !! throws, the catch skips the approval, and the activity still
                    // finishes.
                    requiredEip155Namespace = requiredNamespaces[Eth.chain]!!
                }
                var optionalEip155Namespace: Sign.Model.Namespace.Proposal? = null
                if (optionalNamespaces.containsKey(Eth.chain)) {
                    optionalEip155Namespace = optionalNamespaces[Eth.chain]
                }
                // approve supported chains
                val supportedChains = mutableListOf<String>()
                requiredEip155Namespace?.chains?.let { list -> supportedChains.addAll(list) }
                optionalEip155Namespace?.chains?.let { list -> supportedChains.addAll(list) }
                // Required and optional chains are merged and de-duplicated, keeping the order in
                // which they were first seen.
                val chainsDistinct = supportedChains.distinct()
                // Keeps the part after the first colon and rebuilds the account id. For example,
                // "eip155:137" becomes Eth.chain + ":137:" + the wallet address. A chain with no
                // colon makes rawChain[1] throw.
                val chainsForApprove = chainsDistinct.map { chain ->
                    val rawChain = chain.split(":").toTypedArray()
                    "${Eth.chain}:${rawChain[1]}:${ParticleWallet.getWalletAddress()}"
                }

                // approve supported methods
                val supportedMethods = ArrayList<String?>()
                // Default methods go first. Optional methods are added only when the required
                // namespace has a method list.
                supportedMethods.addAll(Eth.defaultMethods)
                requiredEip155Namespace?.methods?.let { methodlist ->
                    supportedMethods.addAll(methodlist)
                    optionalEip155Namespace?.methods?.let { optionalMethodList ->
                        supportedMethods.addAll(
                            optionalMethodList
                        )
                    }
                }

                // remove every duplicate
                val methodDistinct = supportedMethods.distinct()

                // The save runs on the lifecycle scope and is not awaited before approveSession is
                // called.
                lifecycleScope.launch {
                    SaveDappSessionCoroutine(this@WalletConnectApproveFragment)(this)
                }

                ParticleWalletConnect.approveSession(
                    it.proposerPublicKey,
                    Eth.chain, chainsForApprove, chainsDistinct, methodDistinct
                )
                // The success toast appears only when the proposal has a URL.
                sessionProposal?.url?.let { url ->
                    ToastyUtil.showSuccess(
                        getString(R.string.pn_connect_success),
                        url
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs after the try block, so the activity closes whether the approval succeeded or
        // failed.
        requireActivity().finish()
    }

    fun onRejectClicked(v: View) {
        dismiss()
        ParticleWalletConnect.rejectSession(sessionProposal!!.proposerPublicKey)
        requireActivity().finish()
    }

    override fun initView() {
        super.initView()
        val data = arguments?.getString("DATA_KEY")
        // The argument must be present: with a null string, Gson returns null and reading url
        // throws.
        val sessionProposal = Gson().fromJson(data, Sign.Model.SessionProposal::class.java)
        this.sessionProposal = sessionProposal
        val url = sessionProposal.url

        binding.hostText.text = url
        binding.avatar.setAddress(ParticleWallet.getWalletAddress())
        binding.walletName.text = ParticleWallet.getWallet()!!.name
        binding.walletAddress.text =
            with(AmountFormatUtils) { ParticleWallet.getWalletAddress().shortenAddressSafely() }
        try {
            val icon = binding.icon
            // Index 0 throws when icons is empty; the catch keeps the rest of the view working.
            val iconUrl = sessionProposal.icons[0].toString()
            val imageLoader = Coil.imageLoader(icon.context)
            val request = ImageRequest.Builder(icon.context).data(iconUrl).target(icon)
            request.transformations(CircleCropTransformation())
            // The empty-favicon drawable is shown both while the icon loads and if it fails.
            request.placeholder(R.drawable.pn_fav_empty)
            request.error(R.drawable.pn_fav_empty)
            imageLoader.enqueue(request.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListeners() {
        binding.close.setOnClickListener {
            onRejectClicked(it)
        }
        // Connect and cancel use action objects that hold this fragment, while close calls
        // onRejectClicked directly.
        binding.btConnect.setSafeOnClickListener(AaModeClickAction(this))
        binding.btCancel.setSafeOnClickListener(SessionRejectListener(this))
    }

    override fun onDetach() {
        super.onDetach()
        // When the host is a WalletConnectDialogActivity, it is finished as the sheet detaches.
        if (activity is WalletConnectDialogActivity) {
            (activity as WalletConnectDialogActivity).finish()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("walletdev", "onDismiss")
        if (!approved) {
            try {
                // Errors here, including a null proposal, are caught and printed.
                ParticleWalletConnect.rejectSession(sessionProposal!!.proposerPublicKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        var instanceCount = 0
    }
}
