/*
 * Looks up the store at each call, so the provider can be built before the fragment has an
 * activity.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

// Provides the ViewModelStore of the fragment's activity
internal class FragmentActivityViewModelStoreProvider2(private val fragment: Fragment) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        return fragmentActivity.viewModelStore
    }
}
