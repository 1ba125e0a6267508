/*
 * Hosts PnWalletMainFragment, copies the launch extras into the shared view model and passes
 * deep-link data to the fragment on both the first and later intents.
 */
package com.zendetor.gui.ui.wallet

import android.content.Intent
import androidx.activity.viewModels
import com.zendetor.gui.FragmentContainerBinding2
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel

class WalletMainActivity : BaseActivity<FragmentContainerBinding2>(R.layout.pn_activity_wallet_main) {

    private val viewModel: WalletMainViewModel by viewModels()

    lateinit var mainFragment: PnWalletMainFragment


    override fun initView() {
        // Taken from the container in initView; onNewIntent relies on it being set by then.
        mainFragment = binding.fragmentContainer.getFragment<PnWalletMainFragment>()
        val isNoWalletReturnToLogin = intent.getBooleanExtra(
            "isNoWalletReturnToLogin", false
        )
        viewModel.noWalletReturnToLogin = isNoWalletReturnToLogin
        // Defaults to 0 when the extra is missing.
        val display = intent.getIntExtra(RouterPath.Wallet.toString(), 0)
        viewModel.display = display
        mainFragment.parseConnectData(intent?.data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainFragment.parseConnectData(intent.data)
    }

    companion object {
        @JvmField
        var instanceCount: Int = 0
    }
}
