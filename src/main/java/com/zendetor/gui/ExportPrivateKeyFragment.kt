/*
 * Bottom sheet that shows the selected wallet's chain icon, name and address, and copies the
 * address or the private-key text on tap. initView takes the wallet from the activity-scoped view
 * model and launches exportPrivateKeyCoroutine in the lifecycle scope. Display and copy derive the
 * address the same way, using the smart address under AA mode and base58 for Tron.
 */
package com.zendetor.gui

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils
import network.particle.chains.ChainInfo

@SuppressLint("CheckResult")
class ExportPrivateKeyFragment : BaseBindingBottomSheetFragment<PrivateKeyImportBaseBinding>(com.zendetor.gui.R.layout.pn_fragment_export_private_key) {

    /**
     * Assigned in initView; the address click handler reads it, so it relies on initView having
     * run.
     */
    lateinit var wallet: WalletInfo

    private val viewModel: WalletStateViewModel by activityViewModels()

    override fun initView() {
        // Throws if no wallet was selected in the shared view model.
        wallet = viewModel.walletInfoLiveData.value!!

        // Only these two wallet names get the Solana icon; every other wallet shows Ethereum's.
        if (wallet.walletName == "SolanaConnect" || wallet.walletName == "Phantom") {
            binding.ivChainIcon.load(ChainInfo.solana.icon)
        } else {
            binding.ivChainIcon.load(ChainInfo.ethereum.icon)
        }

        var walletAddress = WalletAddressUtils.getWalletPublicAddress(wallet)
        // Under AA mode the smart address replaces the owner address; if that lookup throws or
        // returns null, the owner address is kept.
        if (ParticleNetwork.isAAModeEnable()) {
            try {
                walletAddress = ParticleNetwork.getAAService().getSmartAddress(walletAddress)!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Tron addresses are shown in base58 form.
        if (ParticleNetwork.getChainInfo().isTron()) {
            binding.tvAddress.text =
                with(AmountFormatUtils) { walletAddress.toTronBase58().shortenAddressSafely() }
        } else {
            binding.tvAddress.text = with(AmountFormatUtils) { walletAddress.shortenAddressSafely() }
        }

        binding.tvName.text = wallet.name

        // Cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            exportPrivateKey()
        }

    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener {
            dismiss()
        }

        binding.rlAddress.setSafeOnClickListener {
            var walletAddress = WalletAddressUtils.getWalletPublicAddress(wallet)
            if (ParticleNetwork.isAAModeEnable()) {
                try {
                    walletAddress = ParticleNetwork.getAAService().getSmartAddress(walletAddress)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Copy the address in the same form it is displayed
            if (ParticleNetwork.getChainInfo().isTron()) {
                ClipboardUtils.copyText(walletAddress.toTronBase58())
            } else {
                ClipboardUtils.copyText(walletAddress)
            }

            ToastyUtil.showSuccess(com.zendetor.gui.R.string.pn_copied_to_clipboard)
        }

        binding.tvPrivateKey.setSafeOnClickListener {
            // Trimmed so surrounding whitespace in the displayed text is not copied.
            ClipboardUtils.copyText(binding.tvPrivateKey.text.toString().trim())
            ToastyUtil.showSuccess(com.zendetor.gui.R.string.pn_copied_to_clipboard)
        }
    }


    override fun setObserver() {

    }

}
