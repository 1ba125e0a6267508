package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import network.particle.chains.ChainInfo

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeShowsTheGivenAddressBalanceAndTokens() {
        val address = "0x1111111111111111111111111111111111111111"
        ExampleHost.start(app, address)
        val texts = StartWallet.shownTexts(StartWallet.openStarted(app).window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("0x1111") })
        assertTrue(texts.toString(), texts.any { it.contains("USDT") })
    }

    @Test
    fun interceptorRefusesTheWalletWithNoWalletSet() {
        ParticleNetwork.init(app, chainInfo = ChainInfo.Ethereum)
        ParticleWallet.init(app)
        PNRouter.build(RouterPath.Wallet).navigation()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
