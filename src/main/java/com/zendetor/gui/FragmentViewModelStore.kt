package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** The viewModelStore of the fragment's host activity. */
class FragmentViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {

    /**
     * Returns the activity's store, so view models are shared by all fragments of that activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
