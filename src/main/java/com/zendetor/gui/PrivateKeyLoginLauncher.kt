/*
 * Click handler that opens the private key login screen for a result. When
 * ManageWalletActivity.canEdit is set, no chain type is passed. Otherwise the type is EVM when the
 * current chain is an EVM chain, and SOL for any other chain.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity

class PrivateKeyLoginLauncher(private val fragment: AddWalletFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    val activity = fragment.requireActivity()
    val intent = if (ManageWalletActivity.canEdit) {
      PrivateKeyLoginActivity.newIntent(activity)
    } else {
      if (ParticleNetwork.getChainInfo().isEvmChain()) {
        PrivateKeyLoginActivity.newIntent(activity, SupportChainType.EVM)
      } else PrivateKeyLoginActivity.newIntent(activity, SupportChainType.SOL)
    }
    fragment.launcherResult.launch(intent)
  }
}
