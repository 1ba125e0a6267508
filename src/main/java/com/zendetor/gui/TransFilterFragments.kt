/*
 * Creates the EVM transaction filter fragment for one token and one status, passing both through
 * its arguments Bundle.
 */
package com.zendetor.gui

import android.os.Bundle
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

internal fun createTransFilterFragment(
    tokenAddress: String,
    status: TransStatus,
): WalletTokenTransFilterEvmFragment {
    return WalletTokenTransFilterEvmFragment().apply {
        arguments = Bundle().apply {
            // These keys must match the ones the fragment reads back. TransStatus is stored as a
            // Serializable.
            putString("key_token", tokenAddress)
            putSerializable("key_trans", status)
        }
    }
}
