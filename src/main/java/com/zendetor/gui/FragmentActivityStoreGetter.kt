/*
 * Returns the host activity's ViewModelStore on each call, so view models are shared at activity
 * scope; requireActivity throws when the fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the fragment's activity.
 */
class FragmentActivityStoreGetter(
    val fragment: Fragment,
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
