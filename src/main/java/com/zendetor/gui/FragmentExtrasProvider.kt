/*
 * Supplies the host activity's default view-model creation extras to ChangeWalletNameFragment. The
 * fragment must be attached when this is invoked, or requireActivity throws.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProvider(private val fragment: ChangeWalletNameFragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
