/*
 * Hands back the same wrapped fragment instance on every invoke.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment

/** Returns the fragment itself. */
class FragmentSelfProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
