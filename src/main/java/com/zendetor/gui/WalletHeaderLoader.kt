/*
 * Fills the wallet main screen header with the selected wallet's name, address and icon. When no
 * wallet is selected, it leaves the screen instead. Each stage has its own try block that prints
 * the stack trace on failure. If setting the name or address fails, the icon is never loaded.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.ResUtils
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

internal suspend fun WalletMainFragment.loadWalletHeader() {
    kotlinx.coroutines.delay(100)
    val selected = DBService.walletInfoDao.getSelectedWallet()
    if (selected == null) {
        try {
            // Both null and false finish the activity; only true sends the exit action instead.
            if (viewModel.noWalletReturnToLogin != true) {
                requireActivity().finish()
            } else {
                val intent = Intent()
                intent.action = "network.particle.action.allwallet_exit"
                // A new-task flag is set because the intent is not started from a fixed activity
                // stack position.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireContext().startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return
    }

    try {
        // the activity is required even when only the plain wallet name is shown
        binding.tvWalletName.setText(if (ParticleNetwork.isAAModeEnable()) selected.aaName else { requireActivity(); selected.name })
        updateWalletAddress(selected)

    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    try {
        // In AA mode the icon comes from a resource named "pn_ic_" plus the lowercased provider
        // API name. The early return means the configured wallet icon is ignored.
        if (ParticleNetwork.isAAModeEnable()) {
            val aa_id = ParticleNetwork.getAAService().getIAAProvider().getApiName().lowercase()
            binding.ivWalletIcon.load(
                ResUtils.getChainIconId("pn_ic_$aa_id")
            ) {
                transformations(CircleCropTransformation())
            }
            binding.ivWalletIcon.visibility = View.VISIBLE
            return
        }

        if (ParticleWalletSetting.walletIcon != null) {
            binding.ivWalletIcon.load(
                ParticleWalletSetting.walletIcon
            ) {
                transformations(CircleCropTransformation())
            }
            binding.ivWalletIcon.visibility = View.VISIBLE
        } else {
            // With no configured icon the view is removed from layout, not just made invisible.
            binding.ivWalletIcon.visibility = View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
