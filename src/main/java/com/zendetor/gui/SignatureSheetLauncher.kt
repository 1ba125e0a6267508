/*
 * Opens a TransactionSubmittedDialog carrying the given signatures as its "KEY" argument.
 */
package com.zendetor.gui

import android.os.Bundle
import androidx.fragment.app.FragmentManager

object SignatureSheetLauncher {

    @JvmStatic
    fun showSignatures(fm: FragmentManager, signatures: List<String>) {
        val dialog = TransactionSubmittedDialog()
        val bundle = Bundle()
        // The list is copied into an ArrayList because Bundle stores string lists only as
        // ArrayList.
        bundle.putStringArrayList("KEY", ArrayList(signatures))
        dialog.arguments = bundle
        dialog.show(fm, "")
    }
}
