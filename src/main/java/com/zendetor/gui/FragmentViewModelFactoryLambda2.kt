/*
 * Each call yields the hosting activity's default ViewModelProvider.Factory rather than the
 * fragment's; requireActivity throws while the fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryLambda2(private val fragment: Fragment):()->ViewModelProvider.Factory{
    public override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
