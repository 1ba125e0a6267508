/*
 * Click listener for WalletTokenDetailSolFragment that opens the receive sheet through the
 * activity's supportFragmentManager. It passes the fragment's tokenAddress and TOKEN_DETAIL, and
 * requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class ReceiveClickHandler internal constructor(private val fragment: WalletTokenDetailSolFragment):
    (View) -> Unit {
    override fun invoke(it: View) {
        ReceiveSheetLauncher.showReceiveSheet(
            fragment.requireActivity().supportFragmentManager,
            ReceiveData(fragment.tokenAddress), ReceiveEntryPoint.TOKEN_DETAIL
        )
    }
}
