/*
 * Loads a glTF file into the NFT detail fragment's model viewer, then hides the flat NFT image.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

class NftModelFileLoader(
    val fragment: EvmWalletNftDetailFragment
) : Function1<File, Unit> {
    override fun invoke(file: File) {
        try {
            // The whole file is read into memory at once, so the viewer gets a ByteBuffer holding
            // exactly its bytes.
            val buffer =  ByteBuffer.wrap(
                FileInputStream(file).use { it.readBytes() }
            )
            fragment.modelViewer.loadModelGltf(buffer, NftModelUriLoader(fragment))
            // With autoScaleEnabled the model is fitted into a unit cube; otherwise the root
            // transform is cleared.
            if (fragment.automationEngine.viewerOptions.autoScaleEnabled) {
                fragment.modelViewer.transformToUnitCube()
            } else {
                fragment.modelViewer.clearRootTransform()
            }
        } catch (e : Exception) {
            e.printStackTrace()
            ToastyUtil.showError(fragment.getString(R.string.pn_model_load_failed))
        }

        // Outside the try, so the flat image (ivNFT) hides on both success and failure.
        fragment.binding.ivNFT.visibility = View.GONE
    }

}
