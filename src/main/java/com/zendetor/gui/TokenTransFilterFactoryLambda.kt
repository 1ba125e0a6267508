/*
 * Returns the host activity's default ViewModel factory for this fragment; requireActivity throws
 * if the fragment is not attached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

class TokenTransFilterFactoryLambda(private val fragment: WalletTokenTransFilterFragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
