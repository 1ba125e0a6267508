/*
 * Saves the custom token held by the add-token activity for the current chain. It writes two rows:
 * first a token definition in the splToken table, then a balance row owned by the current wallet
 * address in the tokenInfo table. Afterwards the activity is closed with RESULT_OK. When the
 * activity holds no custom token, it still reports RESULT_OK and closes, but writes nothing.
 */
package com.zendetor.gui

import android.app.Activity
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

class SaveCustomTokenCoroutine(private val activity: AddCustomTokenActivity) {

    suspend fun save() {
        val customToken = activity.customToken
        if (customToken == null) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return
        }

        val splToken = SplToken(
            chainName = ParticleNetwork.getChainName(),
            chainId = ParticleNetwork.getChainId(),
            tokenAddress = customToken.address,
            symbol = customToken.symbol,
            decimals = customToken.decimals,
            name = customToken.name,
            tokenIcon = customToken.image,
            sortId = 1
        )
        // This row is stored before the balance row is built, so if building or inserting the
        // tokenInfo row fails, the splToken row stays saved on its own.
        DBService.splTokenDao.insert(splToken)

        // The amount is parsed into a BigInteger. javaLamports is 10 raised to the token's
        // decimals, so decimals 6 gives 1000000 and decimals 0 gives 1.
        val tokenInfo = TokenInfo(
            owner = ParticleWallet.getWalletAddress(),
            chainName = ParticleNetwork.getChainName(),
            chainId = ParticleNetwork.getChainId(),
            address = customToken.address,
            symbol = customToken.symbol,
            amount = BigInteger(customToken.amount),
            decimals = customToken.decimals,
            contractType = 1,
            updateTime = System.currentTimeMillis(),
            javaLamports = BigDecimal.valueOf(
                10.0.pow(
                    customToken.decimals.toDouble()
                )
            ).toBigInteger()
        )
        DBService.tokenInfoDao.insert(tokenInfo)

        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
