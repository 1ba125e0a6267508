/*
 * Opens the wallet receive bottom sheet. The data is stored under "DATA_KEY". An entry point, when
 * given, is stored by its name under "DATA_SOURCE". The sheet is shown with the fixed tag
 * "javaClass".
 */
package com.zendetor.gui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetor.gui.ui.receive.ReceiveData

/**
 * Shows the receive bottom sheet with the given [ReceiveData] and optional entry point.
 */
object ReceiveSheetLauncher {

    fun showReceiveSheet(fm: FragmentManager, data: ReceiveData?, entryPoint: ReceiveEntryPoint? = null) {
        val fragment: BottomSheetDialogFragment = WalletReceiveFragment()
        val bundle = Bundle()
        bundle.putParcelable("DATA_KEY", data)
        entryPoint?.let { bundle.putString("DATA_SOURCE", it.name) }
        fragment.arguments = bundle
        fragment.show(fm, "javaClass")
    }
}
