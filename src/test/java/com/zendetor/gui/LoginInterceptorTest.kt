/*
 * Checks that routing to the wallet screen is refused when the SDK is initialised but no wallet
 * was ever set up: after ParticleNetwork and ParticleWallet init, navigating to RouterPath.Wallet
 * must launch no activity.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import network.particle.chains.ChainInfo
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginInterceptorTest {
    @Test
    fun walletIsRefusedWithNoWalletSet() {
        val app = RuntimeEnvironment.getApplication()
        ParticleNetwork.init(app, chainInfo = ChainInfo.Ethereum)
        ParticleWallet.init(app)
        PNRouter.build(RouterPath.Wallet).navigation()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
