/*
 * Fills the wallet detail views of ChangeWalletNameFragment2 from a WalletInfo: the name, a
 * shortened address, a circle-cropped icon, and which account buttons appear. In AA mode the name
 * comes from aaName, and the address shown is the smart-account address derived from the wallet's
 * own address. Icons load asynchronously through Coil.
 */
package com.zendetor.gui

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.data.config.ParticleWalletSetting

class WalletInfoBinder(private val presenter: ChangeWalletNameFragment2) : (WalletInfo) -> Unit {
    override fun invoke(info: WalletInfo) {
        presenter.binding.tvWalletName.text = if (ParticleNetwork.isAAModeEnable()) {
            info.aaName
        } else {
            info.name
        }
        // The address is converted for the wallet's chain, found by chainId, before any AA lookup.
        val address = WalletAddressUtils.getWalletPublicAddress(info).toTronBase58(ChainInfoUtils.findChainById(info.chainId))
        val addressNew = if (ParticleNetwork.isAAModeEnable()) {
            // Any exception from the AA service, including the NullPointerException from !! on a
            // null smart address, falls back to the plain address.
            try {
                ParticleNetwork.getAAService().getSmartAddress(address)!!
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                address
            }
        } else {
            address
        }
        presenter.binding.tvAddress.text = with(AmountFormatUtils) { addressNew.shortenAddressSafely() }

        val icon = presenter.binding.ivWalletIcon
        // Clipping to the outline keeps the loaded image inside the provider's rounded shape.
        icon.outlineProvider = RoundedOutlineProvider()
        icon.clipToOutline = true
        // Particle wallets use the configured icon URL when one is set; every other case uses the
        // icon looked up by wallet name.
        if (WalletAddressUtils.isParticleWallet(info) && ParticleWalletSetting.walletIcon != null) {
            val walletIconUrl = ParticleWalletSetting.walletIcon
            val imageRequest = ImageRequest.Builder(icon.context)
                .data(walletIconUrl)
                .target(icon)
                .transformations(CircleCropTransformation())
                .build()
            Coil.imageLoader(icon.context).enqueue(imageRequest)
        } else {
            val walletIcon = ChainInfoUtils.getWalletIcon2(info.walletName)
            val imageRequest = ImageRequest.Builder(icon.context)
                .data(walletIcon)
                .target(icon)
                .transformations(CircleCropTransformation())
                .build()
            Coil.imageLoader(icon.context).enqueue(imageRequest)
        }

        // Connected Solana or EVM wallets show the export button and a delete label. Particle
        // wallets get a logout label, and all others a disconnect label.
        if (info.walletName == MobileWCWalletName.SolanaConnect.name ||
            info.walletName == MobileWCWalletName.EVMConnect.name
        
        ) {
            presenter.binding.btExportPrivateKey.visibility = View.VISIBLE
            presenter.binding.btLogout.setText(presenter.getString(R.string.pn_delete))
        } else {
            if (info.walletName == MobileWCWalletName.Particle.name) {
                presenter.binding.btExportPrivateKey.visibility = View.GONE
                presenter.binding.btLogout.text = presenter.getString(R.string.pn_logout)
            } else {
                presenter.binding.btExportPrivateKey.visibility = View.GONE
                presenter.binding.btLogout.text = presenter.getString(R.string.pn_disconnect)
            }
        }
    }
}
