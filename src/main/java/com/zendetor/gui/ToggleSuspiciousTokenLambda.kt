/*
 * Click handler that flips the global hide-suspicious-token setting and sets the search screen's
 * switch to match. It then posts a TokenRefreshEvent to EventBus subscribers.
 */
package com.zendetor.gui

import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.TokenRefreshEvent
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

import org.greenrobot.eventbus.EventBus

class ToggleSuspiciousTokenLambda(private val activity: WalletSearchTokensActivity) : Function1<android.view.View, Unit> {
    override fun invoke(it: android.view.View) {
        ParticleWalletSetting.isHideSuspiciousToken = !ParticleWalletSetting.isHideSuspiciousToken
        val binding = activity.binding
        // The setting is read again after the toggle, so the switch shows the new value.
        binding.ivHiddenSuspiciousToken.setSwitchState(ParticleWalletSetting.isHideSuspiciousToken)
        EventBus.getDefault().post(TokenRefreshEvent())
    }
}
