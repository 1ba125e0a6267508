/*
 * Supplies the hosting activity's ViewModelStore, so view models are shared by that activity's
 * fragments.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val fragment: Fragment) : Function0<ViewModelStore?> {


    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore

    }
}
