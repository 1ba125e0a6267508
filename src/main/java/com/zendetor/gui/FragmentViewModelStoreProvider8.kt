/*
 * Lazily yields the host activity's ViewModelStore; requireActivity throws once the fragment is
 * detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment

fun FragmentViewModelStoreProvider(fragment: Fragment) = {
    fragment.requireActivity().viewModelStore
}
