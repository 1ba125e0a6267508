package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

/**
 * Shows the loading dialog, then fetches fee quotes in a coroutine tied to the fragment's
 * lifecycle. Throws if context_ or its walletABI is null.
 */
class LoadingSheetClickListener(private val imageViewClicked: AADeployFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        LoadingDialog.show(imageViewClicked.requireContext())
        imageViewClicked.lifecycleScope.launch {
            FeeQuotesFetcher(imageViewClicked).fetchFeeQuotes(imageViewClicked.context_?.walletABI!!.encodedWalletABI, imageViewClicked.viewModelFactory.notify, imageViewClicked.viewModelFactory.getServices(), imageViewClicked.viewModelFactory.getFullModifier())
        }
    }
}
