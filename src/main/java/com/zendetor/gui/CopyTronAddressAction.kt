/*
 * Returns a click handler that copies the wallet's Tron address to the clipboard and shows a
 * success toast.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

fun CopyTronAddressAction(): (View) -> Unit = { _: View ->
    ClipboardUtils.copyText(ParticleWallet.getWalletAddressWithTron())
    ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
}
