/*
 * Supplies the host activity's ViewModelStore, so view models built with it are shared at activity
 * scope. requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreLambda(  @JvmField val fragment: androidx.fragment.app.Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
}
