/*
 * Binds one bridge-supported token per row: a title, a circle-cropped icon loaded through Coil,
 * and a formatted amount as subtitle.
 */
package com.zendetor.gui

import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.ChainUtils

class BridgeTokenAdapter2 : BaseQuickAdapter<BridgeSupportedToken, BaseDataBindingHolder<IconTextPairBinding>>(R.layout.pn_item_bridge_choice_token) {
    override fun convert(holder: BaseDataBindingHolder<IconTextPairBinding>, token: BridgeSupportedToken){
        val dataBinding: IconTextPairBinding? = holder.dataBinding
        // If the holder has no data binding, the row is left unbound.
        if (dataBinding != null) {
            // The title falls back in order: the token's symbol if non-empty, then the chain's
            // native currency symbol for the native address, and otherwise the shortened address.
            dataBinding.titleText.text =
                if (!TextUtils.isEmpty(token.symbol)) token.symbol else if (isEvmNativeAddress(token.address)) ChainUtils.getChainInfo(
                    token.chainId
                ).nativeCurrency.symbol else with(AmountFormatUtils) { token.address.shortenAddressSafely() }
            // Native tokens take their icon from the chain found by chainId, and other tokens load
            // logoURI. Both show the circle placeholder while loading and the normal token
            // drawable on failure.
            if (isEvmNativeAddress(token.address)) {
                val view = dataBinding.icon
                val iconUrl = ChainInfoUtils.getNativeChainIcon(ChainInfoUtils.findChainById(token.chainId))
                val loader = Coil.imageLoader(view.context)
                val builder = ImageRequest.Builder(view.context).data(iconUrl).target(view)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_placeholder_circle)
                loader.enqueue(builder.error(R.drawable.pn_ic_token_normal).build())
            } else {
                val view = dataBinding.icon
                val loader = Coil.imageLoader(view.context)
                val builder = ImageRequest.Builder(view.context).data(token.logoURI).target(view)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_placeholder_circle)
                loader.enqueue(builder.error(R.drawable.pn_ic_token_normal).build())
            }

            // The amount is formatted from the raw value with the token's decimals, which are
            // passed twice.
            dataBinding.subtitleText.text = AmountFormatter.formatTokenAmount(token.amount, token.decimals, "", "", token.decimals)
        }
    }
}
