/*
 * On each call, fetches the host activity's default creation extras; requireActivity throws if the
 * fragment is not yet attached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentActivityCreationExtrasProvider2(private val fragment: Fragment) :
    Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        val fragmentActivity = fragment.requireActivity()
        return fragmentActivity.defaultViewModelCreationExtras
    }
}
