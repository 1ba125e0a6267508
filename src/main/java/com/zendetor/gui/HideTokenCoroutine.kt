/*
 * Marks the fragment's token address as hidden in the token table, then finishes the host
 * activity.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class HideTokenCoroutine(private val fragment: WalletTokenDetailSolFragment) {
    suspend fun hide() {
        val tokenInfoDao = DBService.tokenInfoDao
        tokenInfoDao.hidden(fragment.tokenAddress)
        fragment.requireActivity().finish()
    }

}
