/*
 * Click handler on the EVM token detail screen that opens the receive sheet for the fragment's
 * token address, tagged with the TOKEN_DETAIL entry point. requireActivity throws if the fragment
 * is not attached when the click arrives.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlin.jvm.internal.Lambda

class TokenDetailReceiveLambda(private val fragment: WalletTokenDetailEvmFragment) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        ReceiveSheetLauncher.showReceiveSheet(
            fragment.requireActivity().supportFragmentManager,
            ReceiveData(fragment.tokenAddress),
            ReceiveEntryPoint.TOKEN_DETAIL
        )
    }
}
