/*
 * Hosts the token detail screen. It copies the token parameters from the launching intent into the
 * activity's view model. It then mounts WalletTokenDetailEvmFragment when the active chain is EVM,
 * and WalletTokenDetailSolFragment otherwise. It also keeps the chain that was active at setup so
 * that onResume can compare it with the current one.
 */
package com.zendetor.gui.ui.token_detail

import androidx.activity.viewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.LinearBindingBase
import com.zendetor.gui.R
import com.zendetor.gui.TokenDetailViewModel
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import network.particle.chains.ChainInfo

class WalletTokenDetailActivity : BaseActivity<LinearBindingBase>(R.layout.pn_activity_wallet_token_detail) {
    /**
     * Holds the chain active when the view was set up; onResume ends the activity if the current
     * chain differs from it.
     */
    private lateinit var currChain: ChainInfo
    private val viewModel by viewModels<TokenDetailViewModel>()

    override fun initView() {
        currChain = ParticleNetwork.getChainInfo()
        // The extra's key is the string form of the router path, and getParcelableExtra yields
        // null if the launcher did not supply an extra under that key.
        viewModel.params =
            intent.getParcelableExtra<TokenTransactionRecordsParams>(RouterPath.TokenTransactionRecords.toString())
        if (ParticleNetwork.isEvmChain()) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    WalletTokenDetailEvmFragment()
                ).commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    WalletTokenDetailSolFragment()
                ).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Close the screen once the active chain has changed
        if (currChain != ParticleNetwork.getChainInfo()) finish()
    }
}
