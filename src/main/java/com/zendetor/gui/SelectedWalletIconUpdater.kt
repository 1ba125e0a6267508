/*
 * Fills the settings screen's current-wallet row from the wallet selected in the database: icon,
 * name and shortened address. A configured walletIcon takes precedence over the icon looked up by
 * the wallet's name, and either icon is circle-cropped. Nothing happens when no wallet is
 * selected.
 */
package com.zendetor.gui

import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.setting.SettingActivity

internal class SelectedWalletIconUpdater(private val activity: SettingActivity) {
    suspend fun update() {
        val currWallet = DBService.walletInfoDao.getSelectedWallet()
        currWallet?.run {
            try {
                if (ParticleWalletSetting.walletIcon != null) {
                    activity.binding.ivCurrWallet.load(ParticleWalletSetting.walletIcon) {
                        transformations(CircleCropTransformation())
                    }
                } else {
                    activity.binding.ivCurrWallet.load(ChainInfoUtils.getWalletIcon2(this.walletName)) {
                        transformations(CircleCropTransformation())
                    }
                }
                // The AA name is shown when AA mode is enabled; otherwise the wallet's plain name
                // is shown.
                activity.binding.tvWalletName.text =
                    if (ParticleNetwork.isAAModeEnable()) currWallet.aaName else currWallet.name
                // The address comes from ParticleWallet, not from the database record, and is
                // shortened for display.
                activity.binding.tvWalletAddress.text =
                    with(AmountFormatUtils) { ParticleWallet.getWalletAddressWithTron().shortenAddress() }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
