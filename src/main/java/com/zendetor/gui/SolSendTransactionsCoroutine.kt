/*
 * Sends raw Solana transactions and shows their signatures. A single transaction is shown without
 * waiting for confirmation. With several, each one is sent and confirmed in order, and sending
 * stops at the first that is not confirmed. Errors become toasts, and the loading dialog is hidden
 * on every exit.
 */
package com.zendetor.gui

import com.zendetor.api.getSolana
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

suspend fun solSendTransactions(
    rawTransactions: List<String>,
    sheet: SwapConfirmDialog
) {
    try {
        val sigArr = arrayListOf<String>()
        if (rawTransactions.size == 1) {
            val sig = ParticleNetwork.getSolana()
                .sendTransaction(rawTransactions[0])
            sheet.notifyOnDismiss = false
            sheet.dismissAllowingStateLoss()
            SignatureSheetLauncher.showSignatures(
                sheet.parentFragmentManager,
                listOf(sig)
            )
            return
        }
        for (i in 0 until rawTransactions.size) {
            val sig = ParticleNetwork.getSolana()
                .sendTransaction(rawTransactions[i])
            var confirmed = false
            var retried = 0
            // Each transaction gets up to three confirmation waits: false, false, true confirms on
            // the third, while three falses break out.
            while (retried < 3 && !confirmed) {
                confirmed = sheet.waitForSolanaConfirmation(sig)
                retried++
            }
            if (!confirmed) {
                break
            }
            sigArr.add(sig)
        }
        // Equal sizes mean every transaction was confirmed; an empty list also matches and opens
        // the sheet with no signatures.
        if (sigArr.size == rawTransactions.size) {
            sheet.notifyOnDismiss = false
            sheet.dismissAllowingStateLoss()
            SignatureSheetLauncher.showSignatures(sheet.parentFragmentManager, sigArr)
        } else {
            ToastyUtil.showError(R.string.pn_send_failed)
        }
    } catch (e: ServerException) {
        e.printStackTrace()
        ToastyUtil.showError(
            sheet.getString(R.string.pn_send_failed) + " " + e.error,
        )
    } catch (e: Exception) {
        e.printStackTrace()
        ToastyUtil.showError(sheet.getString(R.string.pn_send_failed) + " " + e.message)
    } finally {
        LoadingDialog.hide()
    }
}
