package com.zendetor.gui

import android.view.View

/**
 * Closes the export sheet on click.
 */
class SheetDismissHandler(private val sheet: ExportPrivateKeyFragment) : (View) -> Unit {

    override operator fun invoke(click: View) {
        sheet.dismiss()
    }
}
