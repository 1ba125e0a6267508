/*
 * A bottom sheet of options for one token: hide it, or view it in the chain's block explorer. The
 * address is read from the "tokenAddress" argument in initView. A hide click is passed to the
 * listener. An info click dismisses the sheet, builds an explorer URL for the chain type and opens
 * it with BrowserUtils. When shown, the sheet is configured to open fully expanded with a
 * transparent background.
 */
package com.zendetor.gui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isTron
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

class TokenOptionsFragment: BaseBindingBottomSheetFragment<LinearPairBinding>(R.layout.pn_dialog_fragment_token_opt) {

    companion object {
        @JvmField
        var counter = 0
    }

    /**
     * Null until initView reads the arguments; onTokenInfoClick needs it non-null.
     */
    var tokenAddress: String? = null

    /**
     * When null, a hide click does nothing.
     */
    var listener: RefreshCallback? = null

    override fun initView() {
        tokenAddress = arguments?.getString("tokenAddress")
    }

    override fun setListeners() {
        val llHiddenToken = binding.leftContainer
        llHiddenToken.setSafeOnClickListener {
            onHiddenTokenClick(it)
        }
        val llTokenInfo = binding.rightContainer
        llTokenInfo.setSafeOnClickListener {
            onTokenInfoClick(it)
        }
    }

    override fun createDialog(dialog: BottomSheetDialog): Dialog {
        // Configured on show, when the sheet view exists and its height can be read.
        dialog.setOnShowListener {
            configureBottomSheet(it)
        }
        return dialog
    }

    private fun onHiddenTokenClick(view: View) {
        listener?.onHideToken()
    }

    private fun onTokenInfoClick(view: View) {
        dismissAllowingStateLoss()
        val url = tokenAddress!!.let { address ->
            val chainInfo = ParticleNetwork.getChainInfo()
            // Solana mainnet gives "<explorer>/token/<addr>", Solana testnet adds
            // "?cluster=testnet", and any other Solana id gets "?cluster=devnet". Tron uses
            // "/#/token20/", a chain named "ThunderCore" uses "/address/", and all others use
            // "/token/".
            when {
                chainInfo.isSolanaChain -> {
                    when (ParticleNetwork.getChainId()) {
                        ChainInfo.solana.id -> "${chainInfo.blockExplorerUrl}/token/${address}"
                        ChainInfo.solanaTestnet.id -> "${chainInfo.blockExplorerUrl}/token/${address}?cluster=testnet"
                        else -> "${chainInfo.blockExplorerUrl}/token/${address}?cluster=devnet"
                    }
                }
                chainInfo.isTron() -> {
                    "${chainInfo.blockExplorerUrl}/#/token20/${address}"
                }
                chainInfo.name == "ThunderCore" -> {
                    "${chainInfo.blockExplorerUrl}" + "/address/" + "${address}"
                }
                else -> {
                    "${chainInfo.blockExplorerUrl}" + "/token/" + "${address}"
                }
            }
        }
        LogUtils.d("url = ${url}")
        BrowserUtils.loadURI(requireActivity(), Uri.parse(url))
    }

    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // The sheet must be found and sit in a CoordinatorLayout, or these casts and the !! throw.
        val parent = bottomSheet!!.parent as CoordinatorLayout
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        // The peek height equals the full sheet height and the state is expanded, so the sheet
        // shows at full height from the start.
        behaviour.peekHeight = bottomSheet.height
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // A layout pass is asked for higher up so the new peek height takes effect.
        parent.parent.requestLayout()

        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }
}
