/*
 * Chooses the send screen by chain type. It first stores the WalletSendParams extra on a
 * RecentAddressViewModel, then puts either WalletEvmSendFragment or WalletSolSendFragment into
 * R.id.container, depending on ParticleNetwork.isEvmChain().
 */
package com.zendetor.gui.ui.send

import androidx.activity.viewModels

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddressViewModel
import com.zendetor.gui.BaseRootBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class WalletSendActivity : BaseActivity<BaseRootBinding>(
    R.layout.pn_activity_wallet_send,
) {
    /**
     * Lazily created and scoped to this activity, so it outlives configuration changes.
     */
    private val viewModel: RecentAddressViewModel by viewModels()

    private fun initViewModel() {
        // Null when the intent carries no extra under this key.
        viewModel.sendParams = intent.getParcelableExtra<WalletSendParams>(RouterPath.TokenSend.toString())
    }

    override fun initView() {
        // The params are stored before the fragment transaction so they are already on the view
        // model when the fragment starts.
        initViewModel()

        if (ParticleNetwork.isEvmChain()) {
            // replace swaps out any fragment already in the container, so the container holds only
            // one send fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WalletEvmSendFragment())
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WalletSolSendFragment())
                .commit()
        }
    }
}
