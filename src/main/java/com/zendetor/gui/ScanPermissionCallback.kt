/*
 * Starts the QR scanner's camera preview only once all requested permissions are granted. On
 * denial, it opens the permission page only when the denial is permanent.
 */
package com.zendetor.gui

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zendetor.gui.ui.qr.ScanQrActivity

internal class ScanPermissionCallback (private val activity: ScanQrActivity): OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            activity.codeScanner.startPreview()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            XXPermissions.startPermissionActivity(activity, permissions)
        }
    }
}
