/*
 * Returns the host activity's ViewModelStore, so view models are activity-scoped. It throws if the
 * fragment is not attached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreLambda2(
    private val fragment: ExportPrivateKeyFragment,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
