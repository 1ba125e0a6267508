/*
 * Opens the EVM transaction detail activity for a tapped transaction and passes the transaction as
 * the "key" extra.
 */
package com.zendetor.gui

import android.content.Intent

import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class TransDetailLauncher(
    private val fragment: WalletTokenTransFilterEvmFragment,
) : (TransInfoEvm) -> Unit {
    override fun invoke(transInfo: TransInfoEvm) {
        // With no context, such as after the fragment detaches, the tap does nothing.
        fragment.context?.let { context ->
            context.startActivity(
                Intent(
                    context,
                    WalletTokenTransDetailEvmActivity::class.java,
                ).putExtra("key", transInfo),
            )
        }
    }
}
