/*
 * Prefixes the URI with the models folder and reads that asset through the NFT send fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class ModelUriLambda(val fragment: SolWalletNftDetailSendFragment) : Function1<String, Any?> {
	override fun invoke(uri: String): Any? {
		val model = "models/$uri"
		return fragment.readAsset(model)
	}

}
