/*
 * Creates a WalletTokenTransFilterFragment with the token address and transaction status as
 * arguments, read back under "key_token" and "key_trans".
 */
package com.zendetor.gui

import android.os.Bundle
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

object WalletTokenTransFilterFactory {
    fun newTransFilterFragment(
        tokenAddress: String,
        status: TransStatus
    ): WalletTokenTransFilterFragment {
        val fragment = WalletTokenTransFilterFragment()
        val bundle = Bundle().apply {
            putString("key_token", tokenAddress)
            // Stored as Serializable, so TransStatus must implement it for this to compile.
            putSerializable("key_trans", status)
        }
        fragment.arguments = bundle

        return fragment
    }
}
