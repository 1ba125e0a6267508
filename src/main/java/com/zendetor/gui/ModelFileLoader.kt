/*
 * Loads a glTF model from a file into the fragment's model viewer, then scales it to a unit cube
 * or clears its root transform, depending on the auto-scale viewer option. Any exception is
 * printed and shown as an error toast.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import kotlin.io.readBytes
import kotlin.jvm.internal.Lambda

class ModelFileLoader(private val fragment: SolWalletNftDetailSendFragment) : Lambda<Unit>(1), (File) -> Unit {

    override operator fun invoke(file: File) {
        // Started before the view changes so hiding the flat image (binding.h) animates.
        TransitionManager.beginDelayedTransition(fragment.binding.e, AutoTransition())
        try {
            // Reads the whole file into memory; use closes the stream even when reading fails.
            val buffer = ByteBuffer.wrap(FileInputStream(file).use { it.readBytes() })

            // Each resource URI the model refers to is read from the app's assets at that path.
            fragment.modelViewer.loadModelGltf(buffer) { uri ->
                ByteBuffer.wrap(fragment.requireContext().assets.open(uri).use { it.readBytes() })
            }
            if (fragment.automationEngine.viewerOptions.autoScaleEnabled) {
                fragment.modelViewer.transformToUnitCube()
            } else {
                fragment.modelViewer.clearRootTransform()
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
            ToastyUtil.showError(fragment.getString(R.string.pn_model_load_failed))
        }
        // Outside the try, so the flat image is hidden even after a failed load.
        fragment.binding.h.visibility = View.GONE
    }
}
