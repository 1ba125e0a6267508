/*
 * Opens WalletTokenTransDetailActivity for a tapped transaction and passes the TransInfo under the
 * extra "key".
 */
package com.zendetor.gui

import android.content.Intent

import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity

class OpenTransDetailLambda(private val fragment: WalletTokenTransFilterFragment) : (TransInfo) -> Unit {
    override
        fun invoke(info: TransInfo) {
        // Returns without doing anything if the fragment is detached, because it then has no
        // context.
        val ctx = fragment.context ?: return

        val intent = Intent(ctx, WalletTokenTransDetailActivity::class.java)
            .putExtra("key", info)
        ctx.startActivity(intent)

    }

}
