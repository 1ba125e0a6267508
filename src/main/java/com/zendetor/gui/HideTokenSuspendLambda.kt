/*
 * Marks the fragment's token address as hidden in the token DAO, then finishes the hosting
 * activity.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

internal class HideTokenSuspendLambda(
    private val fragment: WalletTokenDetailEvmFragment
) {

    suspend operator fun invoke() {
        DBService.tokenInfoDao.hidden(
            fragment.tokenAddress,
        )
        fragment.requireActivity().finish()
    }

}
