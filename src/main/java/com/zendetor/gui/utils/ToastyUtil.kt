/*
 * Wraps Toasty to show success, error and normal toasts, always through ParticleNetwork.context.
 * The object's init block applies a global Toasty config once, on first access. Each method fixes
 * the icon, tint colour, duration and two flags. The title overloads resolve the drawable and
 * colours themselves and pass white as the text colour. The other overloads pass resource ids
 * straight to Toasty.custom.
 */
package com.zendetor.gui.utils

import android.view.Gravity
import androidx.annotation.Keep
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import es.dmoral.toasty.Toasty
import com.blankj.utilcode.util.ConvertUtils

@Keep
object ToastyUtil {

    init {
        // Global for every later Toasty call: untinted icons, top gravity, and a 50dp vertical
        // offset converted to pixels.
        Toasty.Config.getInstance().tintIcon(false).setGravity(Gravity.TOP, 0, ConvertUtils.dp2px(50f)).apply();
    }

    /**
     * The duration argument 1 here, as in showSuccessLong, is long, while most other methods pass
     * 0.
     */
    fun showSuccess(title: CharSequence, message: String) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this, title, message, getDrawable(R.drawable.pn_ic_toast_success),
                getColor(R.color.toastSuccess),
                getColor(R.color.white),
                1,
                true,
                false
            ).show()
        }
    }

    /**
     * Identical to showSuccessLong except for the duration argument (0 here, 1 there); its last
     * flag is false, whereas the resource-id and error variants pass true.
     */
    fun showSuccess(message: String) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this,
                message,
                R.drawable.pn_ic_toast_success,
                R.color.toastSuccess,
                0,
                true,
                false
            ).show()
        }
    }

    fun showSuccessLong(message: String) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this,
                message,
                R.drawable.pn_ic_toast_success,
                R.color.toastSuccess,
                1,
                true,
                false
            ).show()
        }
    }

    /**
     * Takes a string resource id, and unlike the String overload passes true as the final flag.
     */
    fun showSuccess(message: Int) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this,
                message,
                R.drawable.pn_ic_toast_success,
                R.color.toastSuccess,
                0,
                true,
                true
            ).show()
        }
    }

    /**
     * Short error toast; showErrorLong differs only in passing 1 as the duration.
     */
    fun showError(message: String) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this,
                message,
                R.drawable.pn_ic_toast_error,
                R.color.toastError,
                0,
                true,
                true
            ).show()
        }
    }

    fun showErrorLong(message: String) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this,
                message,
                R.drawable.pn_ic_toast_error,
                R.color.toastError,
                1,
                true,
                true
            ).show()
        }
    }

    /**
     * Same layout as the titled success toast, but with the error drawable and colour and a 0
     * duration.
     */
    fun showError(title: CharSequence, message: String) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this, title, message, getDrawable(R.drawable.pn_ic_toast_error),
                getColor(R.color.toastError),
                getColor(R.color.white),
                0, true, true
            ).show()
        }
    }

    fun showError(message: Int) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this,
                message,
                R.drawable.pn_ic_toast_error,
                R.color.toastError,
                0,
                true,
                true
            ).show()
        }
    }

    /**
     * Passes a null icon and false for the icon flag, so only the normal tint colour styles the
     * toast.
     */
    fun showNormal(message: Int) {
        with(ParticleNetwork.context) {
            Toasty.custom(
                this,
                message,
                null,
                R.color.toastNormal,
                0,
                false,
                true
            ).show()
        }
    }
}
