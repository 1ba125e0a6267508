/*
 * Opens a TransactionSubmittedDialog that lists the given signatures.
 */
package com.zendetor.gui

import android.os.Bundle
import androidx.fragment.app.FragmentManager

object SignatureDialogLauncher {

    fun showSignatureDialog(fm: FragmentManager, signatures: List<String>) {
        val fragment = TransactionSubmittedDialog().apply {
            arguments = Bundle().apply {
                // Copied into an ArrayList because putStringArrayList accepts only ArrayList; the
                // dialog reads the list back under KEY.
                putStringArrayList("KEY", ArrayList(signatures))
            }
        }
        fragment.show(fm, "")
    }
}
