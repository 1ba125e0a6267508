/*
 * Shows a dialog asking the user to approve a connection from the host passed in the "DATA_KEY"
 * argument, with the wallet's avatar, name, shortened address and the host's favicon. initView
 * fills the views, and setListeners wires the close, Connect and Cancel buttons. Each button
 * reports to the listener and then dismisses. onDismiss sends a cancel for any other kind of
 * dismissal, guided by the confirmed and cancelReported flags. AppFlags.enabled is true from view
 * setup until onDestroy.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.base.ext.setSafeOnClickListener
import java.net.URLEncoder
import com.blankj.utilcode.util.LogUtils

class ConnectApproveDialogFragment : BaseBindingFragment(R.layout.pn_fragment_connect_approve) {

    var listener: DeployListener? = null
    private var host: String? = null
    /**
     * Only the Connect button sets this true, so onDismiss reports a cancel for every other way
     * the dialog closes, unless a cancel has already been reported.
     */
    private var confirmed = false
    private var cancelReported = false

    /**
     * Shared by every instance of the dialog; counts Connect presses and is never reset here.
     */
    companion object {
        var approveCount = 0
    }

    override fun initView() {
        super.initView()
        AppFlags.enabled = true
        host = arguments?.getString("DATA_KEY")
        (getBinding() as ConnectApproveBinding).tvHost.text = host
        (getBinding() as ConnectApproveBinding).avatarView.setAddress(ParticleWallet.getWalletAddress())
        (getBinding() as ConnectApproveBinding).tvWalletName.text =
            ParticleWallet.getWallet()!!.name
        (getBinding() as ConnectApproveBinding).tvWalletAddress.text = NumberFormatUtils.shortenAddressSafely(
            ParticleWallet.getWalletAddress()
        )
        // If the argument is missing, host!! throws inside this block, so the icon stays unloaded
        // while the text fields above are already filled.
        try {
            val iconView = (getBinding() as ConnectApproveBinding).icon
            val imgUrl = "https://www.google.com/s2/favicons?domain=${URLEncoder.encode(
                host!!
            )}&sz=256"
            // Coil shows pn_fav_empty while loading and when the request fails; the loaded image
            // is cropped to a circle.
            iconView.load(imgUrl) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.pn_fav_empty)
                error(R.drawable.pn_fav_empty)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppFlags.enabled = false
    }

    override fun setListeners() {
        (getBinding() as ConnectApproveBinding).ivClose.setOnClickListener {
            onCancelClick(
                it
            )
        }

        (getBinding() as ConnectApproveBinding).btConnect.setSafeOnClickListener {
            confirmed = true
            approveCount++
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }

        (getBinding() as ConnectApproveBinding).btCancel.setSafeOnClickListener {
            confirmed = false
            // Marking the cancel as reported stops onDismiss from calling onCancel a second time
            // for this same dismissal.
            cancelReported = true
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
    }

    private fun onCancelClick(view: View) {
        cancelReported = true
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("devlog", "onDismiss")
        if (!confirmed && !cancelReported) {
            // Exceptions from the listener are caught so the dismissal still completes.
            try {
                listener?.onCancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
