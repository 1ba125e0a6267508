/*
 * Takes the gas parameters chosen for an EVM NFT detail screen and stores the mode and params on
 * the fragment. Unless the mode is none, it copies the fee caps onto the fragment and derives fee
 * amounts from the base fee, priority fee and gas limit.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams
import kotlin.math.pow

class EvmGasParamsLambda(val fragment: EvmWalletNftDetailFragment) : Function1<EvmGasParams, Unit> {
	override fun invoke(evmGasParams: EvmGasParams) {
		fragment.gasFeeMode = evmGasParams.mode
		// This is stored before the gas limit is read back through the fragment below, and that
		// read's non-null assertion relies on this assignment.
		fragment.evmGasParams = evmGasParams
		if (fragment.gasFeeMode != GasFeeMode.none) {
			val evmGasInfo = evmGasParams.evmGasInfo
			val gasLimit = fragment.evmGasParams!!.gasLimit
			// evmGasInfo, and its baseFee below, are asserted non-null, so any mode other than
			// none arriving without them throws.
			fragment.mEthPrice = evmGasInfo!!.maxPriorityFeePerGas.toDouble()
			fragment.mFiatPrice = evmGasInfo.maxFeePerGas.toDouble()
			val tokenPrice = 0.0
			val baseFeeFloat = evmGasInfo.baseFee!!.toDouble()
			val ethPrice = fragment.mEthPrice
			val fiatPrice = fragment.mFiatPrice
			// The base fee counts only on chains that report EIP-1559 support; elsewhere the
			// estimate uses the priority fee alone.
			val realBash =
				if (ParticleNetwork.getChainInfo().isEIP1559Supported) baseFeeFloat else 0.0
			// Example: base 20, priority 2 and gas limit 21000 give 22 × 21000 / 10^9 = 0.000462.
			val ethFeeDouble = (realBash + ethPrice) * gasLimit.toDouble() / (10.0.pow(9))
			val fiatFeeDouble =
				fiatPrice * gasLimit.toDouble() / (10.0.pow(9))
			val ethFee = AmountFormatter.formatDoubleSafely(
				ethFeeDouble * tokenPrice,
				"≈${ParticleNetwork.getFiatCoin().symbol}",
				"",
				3
			)
			val fiatFee = AmountFormatter.formatDoubleSafely(
				fiatFeeDouble * tokenPrice,
				"≈${ParticleNetwork.getFiatCoin().symbol}",
				"",
				3
			)
		}
		// With no gas fee mode chosen there is no tier to price, so only the params are kept.
	}

}
