/*
 * Supplier that returns the same fragment instance on every call.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment

internal class FragmentGetter(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(
    ): Fragment {
        return fragment
    }
}
