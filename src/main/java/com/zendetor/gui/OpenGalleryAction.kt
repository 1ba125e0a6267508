/*
 * Click action that opens an image-only gallery picker for the QR scan screen, with no camera
 * entry and GlideImageEngine for images, and delivers the pick to GalleryResultCallback.
 */
package com.zendetor.gui

import android.view.View
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.zendetor.gui.ui.qr.ScanQrActivity

class OpenGalleryAction(val scanQrActivity: ScanQrActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        PictureSelector.create(scanQrActivity).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false).setSelectionMode(1).setImageEngine(GlideImageEngine()).forResult(GalleryResultCallback(scanQrActivity))
    }
}
