/*
 * A stateless function object that routes to the token transaction records screen, passing only
 * the token address from the joined row as params.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams

object OpenTokenRecordsAction : (TokenInfoJoinSplTokenRates) -> Unit {
    override fun invoke(tokenInfoJoinSplTokenRates: TokenInfoJoinSplTokenRates) {
        // 跳转token交易记录
        PNRouter.build(
            RouterPath.TokenTransactionRecords,
            TokenTransactionRecordsParams(tokenInfoJoinSplTokenRates.tokenInfo.address),
        ).navigation()
    }
}
