/*
 * Reads the host activity's default creation extras each time it is invoked, not at construction.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Provides the default creation extras of the fragment's activity
internal class FragmentActivityCreationExtrasProvider(private val fragment: Fragment) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached.
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        return fragmentActivity.defaultViewModelCreationExtras
    }
}
