/*
 * Function that always returns the fragment it was built with.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment

class FragmentGetter2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
