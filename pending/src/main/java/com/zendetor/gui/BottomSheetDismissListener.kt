/*
 * Closes the connect-approve dialog when a view is clicked, after telling its listener the request
 * was cancelled.
 */
package com.zendetor.gui

import android.view.View

/**
 * 底部弹窗关闭监听器
 */
class BottomSheetDismissListener(private val connectApproveDialog: ConnectApproveDialogFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        connectApproveDialog.listener?.onCancel()
        connectApproveDialog.dismissAllowingStateLoss()
    }
}
