/*
 * Starts the example host for one address, opens the home it launched, and checks that the home
 * shows the address prefix in any letter case, a $5,050 total and a USDT row.
 */
package com.zendetor.gui

import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun homeShowsTheGivenAddressBalanceAndTokens() {
        val app = RuntimeEnvironment.getApplication()
        ExampleHost.start(app, "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A")
        val texts = StartWallet.shownTexts(StartWallet.openStarted(app).window.decorView)
        // ignoreCase, because the home may show the address in a letter case other than the one
        // given.
        assertTrue(texts.toString(), texts.any { it.contains("0x19E7", ignoreCase = true) })
        assertTrue(texts.toString(), "$5,050" in texts)
        assertTrue(texts.toString(), texts.any { it.contains("USDT") })
    }
}
