/*
 * Click handler that flips the hide-suspicious-NFT setting and shows the new value on the switch.
 * It then posts an NFTRefreshEvent on the default EventBus so subscribers can react.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity

import org.greenrobot.eventbus.EventBus

class NftHideSuspiciousClickHandler(private val activity: WalletNftManageActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ParticleWalletSetting.isHideSuspiciousNFT = !ParticleWalletSetting.isHideSuspiciousNFT
        val binding = activity.binding
        binding.switchView.setSwitchState(ParticleWalletSetting.isHideSuspiciousNFT)
        EventBus.getDefault().post(NFTRefreshEvent())
    }
}
