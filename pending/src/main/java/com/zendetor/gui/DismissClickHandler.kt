/*
 * Marks the sheet fragment confirmed, then either runs the AA-mode confirmation in the fragment's
 * lifecycle scope or notifies the listener and dismisses the sheet directly.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.launch

class DismissClickHandler(private val fragment: WalletSheetFragment) : (View) -> kotlin.Unit {
    override fun invoke(it: View) {
        fragment.isConfirmed = true
        if (ParticleNetwork.isAAModeEnable()) {
            fragment.lifecycleScope.launch {
                fragment.confirmWithAaMode()
            }
        } else {
            fragment.listener?.onConfirm()
            fragment.dismissAllowingStateLoss()
        }
    }
}
