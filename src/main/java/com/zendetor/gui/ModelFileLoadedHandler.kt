/*
 * Handles a model file for the NFT send screen: it reads the whole file into a byte buffer and
 * loads it as glTF with a ModelUriHandler for the fragment. It then either scales the model into a
 * unit cube or clears the root transform, depending on the auto-scale option.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

class ModelFileLoadedHandler(private val fragment: EvmWalletNftDetailSendFragment) : (File) -> Unit {
    override fun invoke(file: File) {
        try {
            val buffer = FileInputStream(file).use { it.readBytes() }.let { ByteBuffer.wrap(it) }
            fragment.modelViewer.loadModelGltf(buffer, ModelUriHandler(fragment))
            if (fragment.automationEngine.viewerOptions.autoScaleEnabled) {
                fragment.modelViewer.transformToUnitCube()
            } else {
                fragment.modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            // Failures show a toast; the flat image (ivNFT) is hidden on both paths.
            e.printStackTrace()
            ToastyUtil.showError(fragment.getString(R.string.pn_model_load_failed))
        }
        fragment.binding.ivNFT.visibility = View.GONE
    }
}
