/*
 * On click, launches showTransDetail in the activity's lifecycleScope, so it runs as a coroutine
 * cancelled with that lifecycle.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlinx.coroutines.launch

internal class TransDetailClickLambda(private val activity: WalletTokenTransDetailEvmActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.lifecycleScope.launch { activity.showTransDetail() }
    }
}
