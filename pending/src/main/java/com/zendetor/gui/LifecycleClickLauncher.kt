/*
 * Click listener that runs the swap confirm coroutine in the dialog's lifecycle scope, so the
 * coroutine is cancelled when the dialog is destroyed.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LifecycleClickLauncher(private val fragment: SwapConfirmDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.lifecycleScope.launch { SwapConfirmClickCoroutine(fragment).run() }
    }
}
