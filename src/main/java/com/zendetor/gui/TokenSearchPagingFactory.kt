/*
 * Builds a paging source of SPL tokens that match the search keyword for the current wallet
 * address, chain name and chain ID. The source filter is SplTokenSource.hiddenSuspicious() when
 * the hide-suspicious-token setting is on, and SplTokenSource.all() otherwise.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting

class TokenSearchPagingFactory(private val searchKeyword: String) : () -> PagingSource<Int, SplTokenJoinTokenInfo> {
  override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfo> {
    return DBService.getSplTokenDao().getPagingSourceByLike(
      ParticleWallet.getWalletAddress(), ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), searchKeyword,
      if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
    )
  }
}
