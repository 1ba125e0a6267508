package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.swap.SwapActivity
import kotlinx.coroutines.launch

// Starts the swap coroutine only when the view model holds a from-token
internal class SwapClickHandler(private val activity: SwapActivity) : Function1<View, Unit> {
    override fun invoke(btn: View) {
        if (activity.viewModel.fromToken != null) {
            // The update runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                SwapAmountUpdater(activity).run()
            }
        }
    }
}
