/*
 * Returns the host activity's ViewModelStore, so the dialog shares its view models with that
 * activity.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProvider(val dialog: SitesBottomSheetDialog) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = dialog.requireActivity().viewModelStore
}
