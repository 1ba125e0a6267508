package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the fragment's activity.
 */
class FragmentViewModelStoreGetter2(
    val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
