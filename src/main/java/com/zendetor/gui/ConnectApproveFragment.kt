/*
 * Bottom sheet that asks the user to approve a connection request from a host passed under
 * "DATA_KEY", showing that host's favicon and the current wallet's avatar, name and shortened
 * address. Its buttons report to a DeployListener: close and cancel call onCancel, and connect
 * calls onConfirm, except in AA mode, where it hands off to checkDeployedLambda on the fragment's
 * lifecycle scope. Any dismissal before connect was pressed also reports onCancel.
 * AppFlags.enabled stays true from initView until onDestroy.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import java.net.URLEncoder

class ConnectApproveFragment : BaseBindingBottomSheetFragment<ConnectWalletBindingBase>(R.layout.pn_fragment_connect_approve) {
    var listener: DeployListener? = null

    private var host: String? = null

    companion object {
        var sequence: Int = 0
    }

    /** Set when Close or Cancel has reported the cancel, so onDismiss does not report it again. */
    private var cancelReported = false

    private fun onCloseClicked(view: View) {
        cancelReported = true
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    /**
     * Set before either branch runs, so a dismissal that follows a connect press, including one
     * made later from the AA path, is not reported to the listener as a cancel.
     */
    var connectClicked = false
    private fun onConnectClicked(view: View) {
        connectClicked = true
        if (ParticleNetwork.isAAModeEnable) {
            this@ConnectApproveFragment.lifecycleScope.launch {
                CheckDeployedLambda(this@ConnectApproveFragment).run()
            }
        }else{
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
    }

    private fun onCancelClicked(view: View) {
        cancelReported = true
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    override fun initView() {
        AppFlags.enabled = true
        host = arguments?.getString("DATA_KEY")

        binding.hostText.text = host
        binding.avatar.setAddress(ParticleWallet.walletAddress)
        // Requires a current wallet, because wallet!! throws if none is set.
        binding.walletName.text = ParticleWallet.wallet!!.name
        binding.walletAddress.text = with(AmountFormatUtils) { ParticleWallet.walletAddress.shortenAddressSafely() }
        try {
            // The favicon is requested by the URL-encoded host at 256 px. A missing host throws on
            // host!!, which the catch absorbs, so no icon is loaded. Load failures fall back to
            // pn_fav_empty.
            binding.icon.load("https://www.google.com/s2/favicons?domain=" + URLEncoder.encode(host!!) + "&sz=256") {
                placeholder(R.drawable.pn_fav_empty)
                error(R.drawable.pn_fav_empty)
                transformations(CircleCropTransformation())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListeners() {
        binding.close.setOnClickListener(::onCloseClicked)
        binding.btConnect.setSafeOnClickListener(::onConnectClicked)
        binding.btCancel.setSafeOnClickListener(::onCancelClicked)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppFlags.enabled = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("devtag", "onDismiss")
        // Dismissing without pressing connect counts as a cancel
        if (!connectClicked && !cancelReported){
            try {
                listener?.onCancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
