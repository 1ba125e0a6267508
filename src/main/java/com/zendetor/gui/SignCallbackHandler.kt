/*
 * Handles the result of signing a swap order. On success it adds the signature to the order JSON
 * and submits it in the dialog's lifecycle scope. On error it hides the loading dialog, shows a
 * failure toast and restarts the dialog's refresh job, and for error codes 10005 or 8005 it also
 * runs a wallet logout.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.google.gson.JsonObject
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SignCallbackHandler(
    private val json: JsonObject,
    private val owner: SwapConfirmDialog
) : SignCallback {

    override fun onSigned(signature: String) {
        // This changes the JSON object passed in, so the submitted order carries the signature.
        json.addProperty("signature", signature)
        owner.lifecycleScope.launch {
            SubmitSwapOrderJob(json, owner).submit()
        }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(owner.getString(R.string.pn_failed))
        owner.restartRefreshJob()
        if (error.code == 10005 || error.code == 8005) {
            owner.lifecycleScope.launch {
                WalletLogoutCoroutine()
            }
        }
    }
}
