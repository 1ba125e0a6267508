/*
 * On each click, launches refreshTransDetail for the activity in its lifecycle scope, so the work
 * is cancelled once the activity is destroyed.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlinx.coroutines.launch

class TokenDetailEvmClickAction(private val activity: WalletTokenTransDetailEvmActivity) : (View) -> Unit{
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            refreshTransDetail(activity)
        }
    }
}
