/*
 * Hosts the EVM NFT send screen. It reads NftDetailParams from the intent, stores them on the
 * activity-scoped NftDetailViewModel and shows EvmWalletNftDetailSendFragment in the container.
 * Unlike WalletNftDetailActivity it never checks the chain. It subscribes to the same
 * FinishNftDetail event, which finishes it.
 */
package com.zendetor.gui.ui.nft_detail.evm

import android.os.Bundle
import androidx.activity.viewModels
import com.zendetor.gui.FrameLayoutBinding
import com.zendetor.gui.NftDetailViewModel
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.event.FinishNftDetail
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EvmWalletNftDetailSendActivity :
    BaseActivity<FrameLayoutBinding>(R.layout.pn_activity_wallet_nft_detail) {

    private val viewModel by viewModels<NftDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        initState()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        val nftDetailParams =
            intent.getParcelableExtra<NftDetailParams>(RouterPath.NftDetails.toString())!!
        // The params are assigned before the transaction commits, so they are set before the
        // fragment attaches.
        viewModel.nftDetailParams = nftDetailParams
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, EvmWalletNftDetailSendFragment())
            .commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNftDetailEvent(event: FinishNftDetail) {
        finish()
    }

}
