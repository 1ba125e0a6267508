/*
 * Click handler on the EVM transaction-detail screen that copies the sender address, converted to
 * Tron base58 form, to the clipboard and then shows a success toast.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

class CopyFromAddressClickListener(private val activity: WalletTokenTransDetailEvmActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        ClipboardUtils.copyText(activity.transInfo.from!!.toTronBase58())
        ToastyUtil.showSuccess(activity.getString(R.string.pn_copied_to_clipboard))
    }

}
