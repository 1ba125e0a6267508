/*
 * Reads the host activity's default CreationExtras on each invoke; requireActivity throws if the
 * fragment is not attached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** The default [CreationExtras] of the fragment's requireActivity. */
class FragmentViewModelCreationExtras(private val fragment: Fragment) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
