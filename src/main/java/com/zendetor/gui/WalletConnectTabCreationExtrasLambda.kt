/*
 * Supplies the host activity's default CreationExtras to view model creation for the tab fragment,
 * so the activity's extras are used. requireActivity throws when the fragment is not attached.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import kotlin.jvm.internal.Lambda

class WalletConnectTabCreationExtrasLambda(  @JvmField val fragment: WalletConnectTabFragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
}
