package com.zendetor.gui

import android.os.Bundle
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

/**
 * Builds the Solana token detail's transaction list page for one status.
 */
object TransStatusQueryUtils {
    fun createFragment(tokenAddress: String, status: TransStatus): WalletTokenTransFilterFragment =
        WalletTokenTransFilterFragment().apply {
            arguments = Bundle().apply {
                putString("key_token", tokenAddress)
                putSerializable("key_trans", status)
            }
        }
}
