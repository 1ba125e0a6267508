package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.View

/**
 * Sets connectClicked before either branch, so the flag is set on both the AA and the non-AA path.
 */
class AaModeClickAction(private val controller: WalletAaController) : (View) -> Unit{
    override fun invoke(view: View) {
        controller.connectClicked = true
        if (ParticleNetwork.isAAModeEnable()) {
            // The coroutine runs in the controller's lifecycleScope, so it is cancelled when the
            // controller's lifecycle is destroyed.
            @Suppress("UNCHECKED_CAST")
            controller.lifecycleScope.launch(
                block = AaLaunchCoroutine(controller, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            WalletAaController.connectWithoutAa(controller)
        }
    }
}
