/*
 * Returns the host activity's ViewModelStore, not the fragment's own, so ViewModels made through
 * it are shared with that activity.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EvmSendActivity7(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
