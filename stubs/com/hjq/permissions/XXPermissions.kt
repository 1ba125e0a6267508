// Stand-in for the JitPack library XXPermissions: asks Android for runtime permissions through a
// headless fragment and reports granted and denied ones.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg permissions: String): XXPermissions {
        this.permissions.addAll(permissions)
        return this
    }

    fun permission(permissions: List<String>): XXPermissions {
        this.permissions.addAll(permissions)
        return this
    }

    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        val activity = context as? FragmentActivity
        if (missing.isEmpty() || activity == null) {
            val granted = permissions.filter { it !in missing }
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), missing.isEmpty())
            if (missing.isNotEmpty()) callback.onDenied(missing.toMutableList(), false)
            return
        }
        val fragment = RequestFragment()
        fragment.request = permissions.toList()
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
    }

    /** Asks for the permissions when attached and removes itself when answered. */
    class RequestFragment : Fragment() {
        var request: List<String> = emptyList()
        var callback: OnPermissionCallback? = null

        override fun onResume() {
            super.onResume()
            if (request.isNotEmpty() && callback != null) {
                @Suppress("DEPRECATION")
                requestPermissions(request.toTypedArray(), REQUEST_CODE)
            } else {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val cb = callback ?: return
            callback = null
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            val denied = permissions.filter { it !in granted }
            if (granted.isNotEmpty()) cb.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) {
                val never = denied.any { !shouldShowRequestPermissionRationale(it) }
                cb.onDenied(denied.toMutableList(), never)
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "XXPermissions.RequestFragment"
            const val REQUEST_CODE = 1025
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.requireActivity())

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Opens the app's settings page so that denied permissions can be granted there. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>) {
            // The permissions list is ignored and the app details page always opens, where
            // XXPermissions picks a settings page that fits the given permissions.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
