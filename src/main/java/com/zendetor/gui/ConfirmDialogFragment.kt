/*
 * A dialog that shows a title and message set by the caller; confirm dismisses it and then calls
 * listener, while cancel and close only dismiss it.
 */
package com.zendetor.gui

import android.view.View

class ConfirmDialogFragment : BaseBindingDialogFragment<NormalDialogBinding>(R.layout.pn_dialog_normal) {

    /**
     * These are copied into the views only in initView, so later changes are not shown.
     */
    var title: String = ""
    var message: String = ""
    var listener: OnActionListener? = null

    fun onConfirmClick(view: View) {
        // Allowing state loss means the dismissal does not throw after state has been saved.
        dismissAllowingStateLoss()
        listener?.onAction()
    }

    fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun initView() {
        binding.e.text = title
        binding.c.text = message
    }

    override fun initData() {
        binding.a.setOnClickListener { onConfirmClick(it) }
        binding.b.setOnClickListener { onCancelClick(it) }
        binding.d.setOnClickListener { onCloseClick(it) }
    }
}
