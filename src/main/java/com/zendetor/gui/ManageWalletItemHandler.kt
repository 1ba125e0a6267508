/*
 * Handles an item picked in the manage-wallet list by running WalletUpdateAndRefresh in the
 * activity's lifecycle scope; a null item is ignored.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import kotlinx.coroutines.launch

internal class ManageWalletItemHandler(val activity: ManageWalletActivity) :
    (WalletInfo?) -> Unit {
    override fun invoke(out: WalletInfo?) {
        val tmp = out
        if (tmp == null) return

        activity.lifecycleScope.launch {
            WalletUpdateAndRefresh(tmp, activity).run()
        }
    }
}
