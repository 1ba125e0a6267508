/*
 * Reloads the swap confirm sheet's quote behind a loading dialog, then shows its confirm progress
 * and restarts its refresh job.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class RefreshWithLoadingCoroutine(private val sheet: SwapConfirmDialog) {
    suspend operator fun invoke() {
        LoadingDialog.show(sheet.requireContext())
        try {
            sheet.fetchSwapQuote()
            sheet.showConfirmProgress()

            sheet.restartRefreshJob()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: e.toString())
        } finally {
            // Hides the dialog on success and on failure alike.
            LoadingDialog.hide()
        }
    }

}
