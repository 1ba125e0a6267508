/*
 * Click handler that copies the fragment's wallet address to the clipboard and then shows a
 * success toast.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

class AddressCopyClickListener(private val fragment: ExportPrivateKeyFragment) : (View) -> Unit {
    override operator fun invoke(it: View) {
        var address = WalletAddressUtils.getWalletPublicAddress(fragment.wallet)
        if (ParticleNetwork.isAAModeEnable()) {
            // copy the smart account address when AA mode is on
            try {
                // If this lookup throws, including through the !! on a null result, the exception
                // is printed and the plain wallet public address is copied instead.
                address = ParticleNetwork.getAAService().getSmartAddress(address)!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (ParticleNetwork.isEvmChain()) {
            ClipboardUtils.copyText(address)
        } else {
            ClipboardUtils.copyText(address)
        }
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
