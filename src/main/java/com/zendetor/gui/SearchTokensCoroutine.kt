package com.zendetor.gui

import androidx.lifecycle.viewModelScope
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import kotlinx.coroutines.launch

// Launches the view model update and loads tokens for an empty query
fun WalletSearchTokensActivity.startSearchTokens() {
    val viewModel = this.viewModel
    // This update runs in viewModelScope and is not awaited. loadTokens starts right away.
    viewModel.viewModelScope.launch(block = TokenDisplayStatusUpdater(viewModel))
    // An empty query starts the search from the unfiltered list.
    search("")
}
