/*
 * Returns the search-tokens activity's default ViewModelProvider factory each time it is called,
 * so it can serve as a factory-producing lambda.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

class ViewModelFactoryLambda(private val activity: WalletSearchTokensActivity) :
	() -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory;
	}
}
