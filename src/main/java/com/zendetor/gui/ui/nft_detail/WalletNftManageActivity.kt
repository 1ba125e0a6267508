/*
 * Lets the user toggle the hiding of suspicious NFTs. The switch mirrors
 * ParticleWalletSetting.isHideSuspiciousNFT. Each tap flips the stored value, redraws the switch
 * from it and posts an NFTRefreshEvent to EventBus subscribers. The back button finishes the
 * activity.
 */
package com.zendetor.gui.ui.nft_detail

import android.os.Bundle
import androidx.activity.viewModels
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.SwitchBindingBase
import com.zendetor.gui.NftDetailViewModel
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import org.greenrobot.eventbus.EventBus

class WalletNftManageActivity :
    BaseActivity<SwitchBindingBase>(R.layout.pn_activity_wallet_nft_manage) {

    private val viewModel by viewModels<NftDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The switch's initial state is read from the stored setting each time the activity is
        // created.
        binding.switchView.setSwitchState(
            ParticleWalletSetting.isHideSuspiciousNFT
        )
    }

    override fun initView() {
    }

    companion object {
        private var instanceCount = 0
    }

    override fun setListeners() {
        binding.switchView.setSafeOnClickListener {
            // The stored setting is flipped first and the switch is redrawn from it, so the
            // setting, not the view, decides the shown state.
            ParticleWalletSetting.isHideSuspiciousNFT =
                !ParticleWalletSetting.isHideSuspiciousNFT
            binding.switchView.setSwitchState(ParticleWalletSetting.isHideSuspiciousNFT)
            // The event is posted only after the setting has changed, so a subscriber that reads
            // isHideSuspiciousNFT sees the new value.
            EventBus.getDefault().post(NFTRefreshEvent())
        }
        binding.icon.setOnClickListener {
            finish()
        }
    }
}
