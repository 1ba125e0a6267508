/*
 * After each edit, the trimmed amount field is caps at the fragment's token balance and the cursor
 * is placed at the end.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import java.math.BigInteger

internal class NftSendAmountWatcher(private val fragment: EvmWalletNftDetailSendFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val nftInfo = fragment.nftInfo
        val amount = fragment.binding.etAmount.text.toString().trim()
        if (nftInfo != null && amount.isNotEmpty()) {
            // compared as BigInteger so that long inputs cannot overflow
            val isLarger = (amount.toBigIntegerOrNull() ?: BigInteger.ZERO) > nftInfo.tokenBalance!!.toBigInteger()
            // E.g. balance 5 and input "12" becomes "5"; text that doesn't parse counts as zero
            // and is left as typed.
            if (isLarger) {
                val text = nftInfo.tokenBalance!!.toString()
                // setText fires this watcher again, but the new text equals the balance and is not
                // larger, so it stops after one pass.
                fragment.binding.etAmount.setText(text)
                fragment.binding.etAmount.setSelection(
                    fragment.binding.etAmount.text.toString().length
                )
            }
        }
    }

}
