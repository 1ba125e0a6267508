/*
 * Builds and launches an Android activity for a route. The constructor and the with* calls fill
 * the bundle held in RouterMeta, while withFlag and ignoreInterceptor set launch options. A
 * navigation overload then stores the context and request code and runs PNRouter's interceptors in
 * order, unless they are skipped. Only after that does push resolve the target class through
 * PNRouter.getRouterClass and start it. NavigationCallback is told of either arrival or an
 * interrupt, and since all builder state lives on the instance, every option must be set before
 * navigation is called.
 */
package com.zendetor.gui.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.annotation.Keep
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ContinueResult
import com.zendetor.gui.InterruptResult
import java.io.Serializable
import com.blankj.utilcode.util.LogUtils

@Keep
class RouterNavigation(val path: RouterPath, val params: Parcelable? = null) {
    /**
     * Shared by every with* call, withFlag and the interceptors and callbacks, which all receive
     * this same object.
     */
    private val metadata: RouterMeta = RouterMeta(path)
    /**
     * Zero means a plain start with no result, so zero itself can never be used as a result
     * request code.
     */
    private var requestCode = 0
    private var context: Context? = null
    private var ignoreInterceptor = false


    init {
        if (params != null) {
            // Constructor params are stored under the string form of the metadata path, so a with*
            // call using that same key overwrites them.
            metadata.bundle.putParcelable(metadata.path.toString(), params)
        }
    }

    /**
     * Needs navigation to have set context and requestCode first: an Activity context uses the
     * flags as given and starts for a result only when requestCode is nonzero.
     */
    private fun push() {
        val intent = Intent(context, PNRouter.getRouterClass(metadata.path))
        intent.putExtras(metadata.bundle)
        if (context is Activity) {
            intent.addFlags(metadata.flags)
            if (requestCode == 0) {
                context?.startActivity(intent)
            } else {
                (context as Activity).startActivityForResult(intent, requestCode)
            }
        } else {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, so it is OR-ed onto the caller's flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or metadata.flags)
            if (requestCode != 0) { // startActivityForResult requires an Activity context
                throw RuntimeException("context must instance of Activity")
            } else {
                context?.startActivity(intent)
            }
        }
    }

    /**
     * When true, navigation skips every interceptor and goes straight to push and onArrival.
     */
    fun ignoreInterceptor(ignoreInterceptor: Boolean): RouterNavigation {
        this.ignoreInterceptor = ignoreInterceptor
        return this
    }

    /**
     * Each with* setter writes into the shared bundle and returns this for chaining; a repeated
     * key keeps only the last value.
     */
    fun withString(key: String, value: String): RouterNavigation {
        metadata.bundle.putString(key, value)
        return this
    }

    fun withInt(key: String, value: Int): RouterNavigation {
        metadata.bundle.putInt(key, value)
        return this
    }

    fun withIntArray(key: String, value: IntArray): RouterNavigation {
        metadata.bundle.putIntArray(key, value)
        return this
    }

    fun withShort(key: String, value: Short): RouterNavigation {
        metadata.bundle.putShort(key, value)
        return this
    }

    fun withShortArray(key: String, value: ShortArray): RouterNavigation {
        metadata.bundle.putShortArray(key, value)
        return this
    }

    fun withFloat(key: String, value: Float): RouterNavigation {
        metadata.bundle.putFloat(key, value)
        return this
    }

    fun withFloatArray(key: String, value: FloatArray): RouterNavigation {
        metadata.bundle.putFloatArray(key, value)
        return this
    }

    fun withLong(key: String, value: Long): RouterNavigation {
        metadata.bundle.putLong(key, value)
        return this
    }

    fun withLongArray(key: String, value: LongArray): RouterNavigation {
        metadata.bundle.putLongArray(key, value)
        return this
    }

    fun withDouble(key: String, value: Double): RouterNavigation {
        metadata.bundle.putDouble(key, value)
        return this
    }

    fun withDoubleArray(key: String, value: DoubleArray): RouterNavigation {
        metadata.bundle.putDoubleArray(key, value)
        return this
    }

    fun withByte(key: String, value: Byte): RouterNavigation {
        metadata.bundle.putByte(key, value)
        return this
    }

    fun withByteArray(key: String, value: ByteArray): RouterNavigation {
        metadata.bundle.putByteArray(key, value)
        return this
    }

    fun withParcelable(key: String, value: Parcelable): RouterNavigation {
        metadata.bundle.putParcelable(key, value)
        return this
    }

    fun withSerializable(key: String, value: Serializable): RouterNavigation {
        metadata.bundle.putSerializable(key, value)
        return this
    }

    /**
     * Assigns rather than OR-ing, so with two calls only the second survives; combine flags with
     * or before passing them.
     */
    fun withFlag(flags: Int): RouterNavigation {
        metadata.flags = flags
        return this
    }
    /**
     * Falls back to ParticleNetwork.context, which is not an Activity unless that object makes it
     * one, so push adds FLAG_ACTIVITY_NEW_TASK.
     */
    fun navigation() {
        navigation(null, 0, null)
    }

    fun navigation(context: Activity) {
        navigation(context, 0, null)
    }

    fun navigation(context: Activity, requestCode: Int) {
        navigation(context, requestCode, null)
    }

    fun navigation(context: Activity, callback: NavigationCallback) {
        navigation(context, 0, callback)
    }

    fun navigation(callback: NavigationCallback) {
        navigation(null, 0, callback)
    }

    /**
     * Every other overload funnels into this one, and a nonzero requestCode here needs an Activity
     * or push throws.
     */
    fun navigation(context: Context? = null, requestCode: Int = 0, callback: NavigationCallback? = null) {
        // Runs before ParticleNetwork.context is read as the fallback context.
        ParticleNetwork.assertSdkInitialize()
        this.context = context ?: ParticleNetwork.context

        this.requestCode = requestCode

        // The bypass still reports onArrival right after the activity is started.
        if (ignoreInterceptor) {
            push()
            callback?.onArrival(metadata)
            return
        }
        val interceptors = PNRouter.getRouterInterceptors()
        if (interceptors.isEmpty()) {
            push()
            callback?.onArrival(metadata)
        } else {
            // With three interceptors all returning ContinueResult, push runs only at i == 2; if
            // the second interrupts, the third never runs.
            for ((i, interceptor) in interceptors.withIndex()) {
                val result = interceptor.process(metadata)
                if (result is ContinueResult) {
                    // Reaching the last index with a continue is the only way out of the loop that
                    // leads to push.
                    if (i == interceptors.size - 1) {
                        push()
                        callback?.onArrival(metadata)
                        break
                    }
                } else {
                    // Any result other than ContinueResult is handled as an interrupt: it is
                    // logged, passed to onInterrupt, and the loop stops.
                    result as InterruptResult
                    val error = result.error
                    LogUtils.e("ParticleNetworkGUI", "PNRouter Interrupt: $path", error)
                    callback?.onInterrupt(metadata, error)
                    break
                }
            }
        }
    }

}
