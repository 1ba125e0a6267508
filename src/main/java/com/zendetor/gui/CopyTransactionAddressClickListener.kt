/*
 * Click handler on the EVM transaction detail screen that copies an address to the clipboard and
 * shows a success toast.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

class CopyTransactionAddressClickListener(private val activity: WalletTokenTransDetailEvmActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The default is the transaction's to address run through toTronBase58; the !! throws if
        // to is null.
        var address = activity.transInfo.to!!.toTronBase58()
        // For the two Rss3 send and approve types, the first estimated token change's toAddress
        // replaces the default when it is non-null.
        if (activity.transInfo.deserializedData?.type == DeserializedDataType.Rss3TokenSend.value || activity.transInfo.deserializedData?.type == DeserializedDataType.Rss3Erc20Approve.value) {
            val tokenAddress = activity.transInfo.deserializedData?.estimatedChanges?.tokens?.firstOrNull()?.toAddress
            if (tokenAddress != null) {
                address = tokenAddress
            }
        }
        ClipboardUtils.copyText(address)
        val toast = activity.getString(R.string.pn_copied_to_clipboard)
        ToastyUtil.showSuccess(toast)
    }
}
