/*
 * Builds the EVM token transaction filter fragment, packing the token address and the transaction
 * status into its arguments.
 */
package com.zendetor.gui

import android.os.Bundle
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

object TokenTransFilterFragmentFactory {
    fun newInstance(
        tokenAddress: String,
        status: TransStatus
    ): WalletTokenTransFilterEvmFragment {
        val fragment = WalletTokenTransFilterEvmFragment()
        // The arguments go in a Bundle so the fragment keeps them when the system re-creates it.
        val bundle = Bundle()
        bundle.putString("key_token", tokenAddress)
        bundle.putSerializable("key_trans", status)
        fragment.arguments = bundle
        return fragment
    }
}
