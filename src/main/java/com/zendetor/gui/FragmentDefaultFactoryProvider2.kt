/*
 * Supplies the host activity's default ViewModel factory; invoking it before the fragment is
 * attached makes requireActivity throw.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactoryProvider2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke() : ViewModelProvider.Factory{
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
