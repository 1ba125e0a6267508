/*
 * Click handler that runs AAModeToggle.toggle in the activity's lifecycle scope, so the work is
 * cancelled if the activity is destroyed.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import kotlinx.coroutines.launch

internal class ExperimentalClickListener(val activity: ExperimentalActivity) : (View) -> Unit {
    override fun invoke(out: View) {
        activity.lifecycleScope.launch {
            AAModeToggle(activity).toggle()
        }
    }
}
