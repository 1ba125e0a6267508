/*
 * Saves a user-entered custom token for the current chain. It writes the token's metadata row and
 * then a balance row for the current wallet address. It reports -1 (Activity.RESULT_OK) and closes
 * the activity, on every path that returns normally.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

class AddCustomTokenCoroutine(private val activity: AddCustomTokenActivity) {
    suspend fun run() {
        val tokenAsset =activity.customToken
        // A missing token still ends with result -1 and finish, just as success does, so the
        // caller cannot tell the two apart by result code.
        if (tokenAsset == null) {
            activity.setResult(-1)
            activity.finish()
            return
        }
        val splToken = SplToken(
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            tokenAsset.address ,
            tokenAsset.symbol,
            tokenAsset.decimals,
            tokenAsset.name,
            tokenAsset.image,
            1
        )
        // The token metadata row is inserted before the balance row. If this insert throws, no
        // TokenInfo is written and the activity stays open.
        DBService.splTokenDao.insert(splToken)
        val tokenInfo = TokenInfo(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            tokenAsset.address,
            tokenAsset.symbol,
            BigInteger(tokenAsset.amount),
            tokenAsset.decimals,
            1,
            System.currentTimeMillis(),
            BigDecimal.valueOf(
                10.0.pow(
                    tokenAsset.decimals.toDouble()
                )
            ).toBigInteger()
        )
        DBService.tokenInfoDao.insert(tokenInfo)
        activity.setResult(-1)
        activity.finish()
    }
}
