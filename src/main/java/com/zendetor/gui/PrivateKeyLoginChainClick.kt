/*
 * Click handler on the private-key login screen that opens the chain picker for a result and tells
 * it which chain is chosen now.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginSelectChainActivity

class PrivateKeyLoginChainClick(val activity: PrivateKeyLoginActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // The picker opens only when both EVM and Solana are supported. With any other chain
        // setting the click does nothing.
        if (ParticleWallet.supportChainType == SupportChainType.EVMSOL) {
            val intent = Intent(activity, PrivateKeyLoginSelectChainActivity::class.java)
            // 0 marks the picker's first (EVM) row, 1 the Solana row.
            intent.putExtra(
                "KEY_CHAIN_INDEX",
                if (activity.isEvm) 0 else 1
            )
            activity.launcherResult.launch(intent)
        }
    }
}
