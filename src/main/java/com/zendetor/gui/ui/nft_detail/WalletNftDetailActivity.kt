/*
 * Hosts the NFT detail screen. It reads NftDetailParams from the launching intent and stores them
 * on the activity-scoped NftDetailViewModel. It then fills the container with either the EVM or
 * the Sol detail fragment, depending on the current chain. A FinishNftDetail event closes it.
 */
package com.zendetor.gui.ui.nft_detail

import android.os.Bundle
import androidx.activity.viewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.FrameLayoutBinding
import com.zendetor.gui.NftDetailViewModel
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.event.FinishNftDetail
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletNftDetailActivity :
    BaseActivity<FrameLayoutBinding>(R.layout.pn_activity_wallet_nft_detail) {

    private val viewModel by viewModels<NftDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // initState is called ahead of super.onCreate, so it runs before any setup the base class
        // does in onCreate.
        initState()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // The extra is keyed by RouterPath.NftDetails as a string; the !! throws a
        // NullPointerException if the launcher left it out.
        val nftDetailParams =
            intent.getParcelableExtra<NftDetailParams>(RouterPath.NftDetails.toString())!!
        // The params are assigned before the fragment transaction is committed, so they are
        // already on the view model when the fragment attaches.
        viewModel.nftDetailParams = nftDetailParams
        // Every chain for which isEvmChain returns false falls through to the Sol fragment.
        if (ParticleNetwork.isEvmChain()) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, EvmWalletNftDetailFragment())
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SolWalletNftDetailFragment())
                .commit()
        }
    }

    /**
     * EventBus delivers this on the main thread, so finish() runs on the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNftDetailEvent(event: FinishNftDetail) {
        finish()
    }

}
