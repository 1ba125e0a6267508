/*
 * After a short delay, loads the selected wallet from the database and fills WalletMainFragment's
 * header with its name, address and icon, picking AA-mode or normal values. When no wallet is
 * selected, it either finishes the activity or starts an exit action, depending on the view
 * model's noWalletReturnToLogin flag. Any exception, such as requireActivity on a detached
 * fragment, is only printed.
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
import kotlinx.coroutines.delay

suspend fun walletMainInitCoroutine(
    fragment: WalletMainFragment
) {
    // Prefix for chain icon resource names; with an apiName of "Xyz" the looked-up name becomes
    // "pn_ic_xyz".
    val pre = "pn_ic_"
    delay(100)
    val wallet = DBService.walletInfoDao.getSelectedWallet()
    try {
        wallet?.let {
            fragment.binding.tvWalletName.text = if (ParticleNetwork.isAAModeEnable()) {
                it.aaName
            } else {
                fragment.requireActivity()
                it.name
            }

            fragment.updateWalletAddress(it)

            if (ParticleNetwork.isAAModeEnable()) {
                val aaProviderName = ParticleNetwork.aaService.iaaProvider.apiName.lowercase()
                val iconId = ResUtils.getChainIconId(pre + aaProviderName)
                fragment.binding.ivWalletIcon.load(iconId) {
                    transformations(CircleCropTransformation())
                }
                fragment.binding.ivWalletIcon.visibility = View.VISIBLE
            } else {
                // Without a configured wallet icon, the view is hidden rather than left showing an
                // old image.
                ParticleWalletSetting.walletIcon?.let {
                    fragment.binding.ivWalletIcon.load(it) {
                        transformations(CircleCropTransformation())
                    }
                    fragment.binding.ivWalletIcon.visibility = View.VISIBLE
                } ?: run {
                    fragment.binding.ivWalletIcon.visibility = View.GONE
                }
            }
            // Leaves the function so the no-wallet branch below runs only when no wallet is
            // selected.
            return
        } ?: run {
            // Null counts as not true here, so only an explicit true starts the exit action;
            // otherwise the activity just finishes.
            if (fragment.viewModel.noWalletReturnToLogin != true) {
                fragment.requireActivity().finish()
            } else {
                val intent = Intent().apply {
                    action = "network.particle.action.allwallet_exit"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                fragment.requireContext().startActivity(intent)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
