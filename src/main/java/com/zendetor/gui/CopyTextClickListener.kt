/*
 * Click handler that copies the address shown in the NFT detail fragment to the clipboard, with
 * surrounding whitespace trimmed, and then shows a success toast.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

internal class CopyTextClickListener (private val fragment: SolWalletNftDetailFragment):
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val binding = fragment.binding
        val text = binding.tvAddress.text.trim().toString()
        ClipboardUtils.copyText(text)
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
