/*
 * Click handler that shows a not-installed dialog when the app with the hard-coded package name is
 * missing. Otherwise it shows a cancellable loading dialog and starts the redirect in the
 * fragment's lifecycle scope.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.binance.BinanceNotInstallDialog
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.AppUtils

class BinanceInstallCheckHandler(
    private val fragment: WalletReceiveFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!AppUtils.isAppInstalled("com.binance.dev")) {
            BinanceNotInstallDialog().show(
                fragment.childFragmentManager,
                "BinanceNotInstallDialog"
            )
        } else {
            LoadingDialog.show(fragment.requireActivity(), CancelJobAction(fragment))
            // The job is kept in fragment.loadJob, and it is cancelled when the fragment's
            // lifecycle is destroyed.
            fragment.loadJob = fragment.lifecycleScope.launch {
                binanceRedirect(fragment)
            }
        }
    }
}
