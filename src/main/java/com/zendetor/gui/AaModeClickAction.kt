/*
 * Click handler for the WalletConnect approve action. It marks the controller approved. When AA
 * mode is on, it runs AccountDeployCheck in the fragment's lifecycle scope; otherwise it approves
 * the session directly.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.View

class AaModeClickAction(private val controller: WalletConnectApproveFragment) : (View) -> Unit{
    override fun invoke(view: View) {
        controller.approved = true
        if (ParticleNetwork.isAAModeEnable()) {
            controller.lifecycleScope.launch { AccountDeployCheck(controller).invoke() }
        } else {
            controller.approveSession()
        }
    }
}
