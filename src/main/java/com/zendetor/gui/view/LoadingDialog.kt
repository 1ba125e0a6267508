/*
 * Keeps at most one loading dialog in a singleton: show dismisses any previous one, hides the soft
 * keyboard, then builds and shows a new dialog with a Lottie animation, while hide dismisses it
 * and clears the reference that isShow checks.
 */
package com.zendetor.gui.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.zendetor.gui.R

@Keep
object LoadingDialog {
    private var loadingDialog: AlertDialog? = null

    fun isShow(): Boolean {
        return loadingDialog?.isShowing
            ?: false
    }

    fun show(context: Context, cancelableCallBack: (() -> Unit)? = null) {
        try {
            // If dismissing the previous dialog throws, show returns without creating a new one.
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // Any failure here, such as a non-Activity context or no focused view, is swallowed so
            // the dialog is still shown.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow((context as Activity).currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (e: Exception) {
        }

        try {
            loadingDialog = AlertDialog.Builder(context, R.style.DialogTheme).create()
            val customView: View = View.inflate(context, R.layout.pn_dialog_loading, null)
            customView.findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation(
                com.zendetor.base.R.raw.loading_light
            )
            loadingDialog!!.apply {
                setCanceledOnTouchOutside(false)
                setView(customView)
                // Without a callback the dialog cannot be cancelled; with one, only cancelling by
                // back press is possible and it runs the callback, since outside touches stay
                // disabled.
                if (cancelableCallBack == null) {
                    setCancelable(false)
                } else {
                    setCancelable(true)
                    setOnCancelListener { cancelableCallBack() }
                }
                show()
                window!!.setWindowAnimations(R.style.loading_dialog)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hide() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
