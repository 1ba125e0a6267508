/*
 * Fills each row of a token list: the token symbol as the title, a circle-cropped icon and the
 * formatted amount as the subtitle. Native tokens use the icon of the chain found by their chain
 * id, while other tokens load the row's logo URI.
 */
package com.zendetor.gui

import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

class BridgeTokenAdapter : BaseQuickAdapter<TokenInfoJoinSplTokenRates, BaseDataBindingHolder<IconTextPairBinding>>(
    R.layout.pn_item_bridge_choice_token) {

    /**
     * Wraps the inflated view in a data-binding holder so that convert can reach its binding.
     */
    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<IconTextPairBinding> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(holder: BaseDataBindingHolder<IconTextPairBinding>, item: TokenInfoJoinSplTokenRates) {
        val binding = holder.dataBinding
        // A holder without a binding leaves the row unfilled.
        if (binding != null) {
            val tokenInfo = item.tokenInfo

            binding.titleText.text = tokenInfo.resolveTokenSymbol()
            if (tokenInfo.isNative) {
                val image =
                    ChainInfoUtils.getNativeChainIcon(ChainInfoUtils.findChainById(tokenInfo.chainId))
                // Both branches use the same placeholder and error images; only the image source
                // differs.
                binding.icon.load(image) {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.pn_ic_placeholder_circle)
                    error(R.drawable.pn_ic_token_normal)
                }
            } else {
                binding.icon.load(item.logoURI) {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.pn_ic_placeholder_circle)
                    error(R.drawable.pn_ic_token_normal)
                }
            }
            binding.subtitleText.text = tokenInfo.formatTokenAmount()
        }
    }
}
