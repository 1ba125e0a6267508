/*
 * Runs once a glTF model file is available for the NFT detail fragment. It reads the whole file
 * into memory, loads it into the fragment's Filament ModelViewer, then either applies or clears
 * unit-cube scaling according to the viewer options. The flat NFT image is hidden at the end
 * whether or not loading succeeded, and the transition begun first animates that change.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.filament.utils.ModelViewer
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

class ModelFileLoadedCallback(
    private val fragment: SolWalletNftDetailFragment
) : (File) -> Unit {

    override fun invoke(modelFile: File) {
        val transition = AutoTransition()
        // Started before any changes, so hiding the flat image (ivNFT) afterwards is animated.
        TransitionManager.beginDelayedTransition(fragment.binding.flNFT, transition)
        try {
            // The file is read fully into a heap array and then wrapped, because loadModelGltf
            // takes a ByteBuffer.
            val buffer = ByteBuffer.wrap(
                FileInputStream(modelFile).use { it.readBytes() }
            )
            val modelViewer: ModelViewer = fragment.modelViewer
            modelViewer.loadModelGltf(
                buffer, SolNftModelLoader(fragment)
            )

            // Auto-scale fits the model into a unit cube; otherwise any earlier root transform is
            // cleared.
            if (fragment.automationEngine.viewerOptions.autoScaleEnabled) {
                fragment.modelViewer.transformToUnitCube()
            } else {
                fragment.modelViewer.clearRootTransform()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            ToastyUtil.showError(
                fragment.getString(R.string.pn_model_load_failed)
            )
        }

        fragment.binding.ivNFT.visibility = View.GONE
    }
}
