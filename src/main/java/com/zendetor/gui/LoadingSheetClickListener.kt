package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

/**
 * Shows the loading dialog, then fetches fee quotes in a coroutine tied to the fragment's
 * lifecycle.
 */
class LoadingSheetClickListener(private val imageViewClicked: AADeployFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        LoadingDialog.show(imageViewClicked.requireContext())
        imageViewClicked.lifecycleScope.launch {
            FeeQuotesFetcher(imageViewClicked).fetch()
        }
    }
}
