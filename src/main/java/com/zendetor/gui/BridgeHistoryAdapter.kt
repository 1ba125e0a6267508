/*
 * Binds each bridge-history record to a data-binding row. It shows the time, the source token's
 * icon, symbol and negative amount, and the target token if there is one. It also shows both chain
 * icons and a status label with a theme colour. createBaseViewHolder supplies the data-binding
 * holder that convert then casts to reach the binding.
 */
package com.zendetor.gui

import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.net.data.resp.BridgeHistory
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.AmountFormatUtils.formatDecimalAmount

class BridgeHistoryAdapter : BaseQuickAdapter<BridgeHistory, BaseViewHolder>(
    R.layout.pn_item_bridge_history
) {
    /**
     * Returns a data-binding holder so the cast in convert succeeds and dataBinding is available.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<TransRecordBindingBase>(view)
    }

    override fun convert(holder: BaseViewHolder, item: BridgeHistory) {
        val holder = holder as BaseDataBindingHolder<*>
        val history = item
        // If the row has no binding, convert leaves it unbound.
        val binding = holder.dataBinding as TransRecordBindingBase? ?: return

        // 时间
        binding.tvTime.text = TimeFormatUtils.formatTimestamp(history.createdAt / 1000)

        // From
        val fromChain = ChainInfoUtils.findChainById(history.fromToken.chainId)
        // For an EVM native address, the icon, symbol and decimals come from the chain's native
        // currency. Otherwise they come from the token record. The if expression returns the
        // decimals used for the amount.
        val fromTokenDecimals = if (history.fromToken.address.isEvmNativeAddress()) {
            binding.ivFromToken.load(ChainInfoUtils.getNativeChainIcon(fromChain)) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.pn_ic_token_normal)
                error(R.drawable.pn_ic_token_normal)
            }
            binding.tvFromSymbol.text = fromChain.nativeCurrency.symbol
            fromChain.nativeCurrency.decimals
        } else {
            binding.ivFromToken.load(history.fromToken.logoURI) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.pn_ic_token_normal)
                error(R.drawable.pn_ic_token_normal)
            }
            binding.tvFromSymbol.text = history.fromToken.symbol
            history.fromToken.decimals
        }
        // The chain icon is loaded with no crop, placeholder or error image.
        binding.ivFromChain.load(fromChain.icon)
        binding.tvFromAmount.text =
            "-" + history.fromTokenAmount.formatDecimalAmount(fromTokenDecimals, 9)

        // To
        if (history.toToken != null) {
            val toChain = ChainInfoUtils.findChainById(history.toToken!!.chainId)
            val toTokenDecimals = if (history.toToken!!.address.isEvmNativeAddress()) {
                binding.ivToToken.load(ChainInfoUtils.getNativeChainIcon(toChain)) {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.pn_ic_token_normal)
                    error(R.drawable.pn_ic_token_normal)
                }
                binding.tvToSymbol.text = toChain.nativeCurrency.symbol
                toChain.nativeCurrency.decimals
            } else {
                binding.ivToToken.load(history.toToken!!.logoURI) {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.pn_ic_token_normal)
                    error(R.drawable.pn_ic_token_normal)
                }
                binding.tvToSymbol.text = history.toToken!!.symbol
                history.toToken!!.decimals
            }
            // toTokenAmount is asserted non-null whenever toToken exists, so a record with a
            // target token but no amount throws here.
            binding.tvToAmount.text =
                "+" + history.toTokenAmount!!.formatDecimalAmount(toTokenDecimals, 9)
        } else {
            // Clears the target fields, because recycled holders would otherwise keep the previous
            // row's values.
            binding.tvToAmount.text = ""
            binding.tvToSymbol.text = ""
            binding.ivToToken.load(R.drawable.pn_ic_token_normal)
        }
        // Uses toChainId rather than toToken, so the target chain icon appears even when toToken
        // is null.
        binding.ivToChain.load(
            ChainInfoUtils.findChainById(history.toChainId).icon
        )

        // 状态
        binding.tvStatus.text = when {
            // isPending is checked first, so a record flagged both pending and done shows as
            // pending. If neither flag is set, the text is empty.
            history.isPending -> context.getString(R.string.pn_pending)
            history.isDone -> context.getString(R.string.pn_confirmed)
            else -> ""
        }
        binding.tvStatus.setTextColor(
            when {
                // Only pending records get pnAccent. Every other case gets pnBgSuccess, including
                // the blank status.
                history.isPending -> PnThemeUtils.getThemeColor(
                    context,
                    network.particle.theme.R.attr.pnAccent
                )

                else -> PnThemeUtils.getThemeColor(
                    context,
                    network.particle.theme.R.attr.pnBgSuccess
                )
            }
        )
    }
}
