/*
 * Binds an estimated balance-change row in a multi-type list. The amount gets a sign and a theme
 * color by direction, is formatted with the current chain's native currency, and the chain's icon
 * is loaded circle-cropped into the row's image view.
 */
package com.zendetor.gui

import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.ParticleNetwork
import network.particle.theme.R.attr

class TransTypeTokenProvider2 : BaseItemProvider<EstimatedChangeItem>() {
    /**
     * Fixed at 0, so only rows whose reported item type is 0 are bound by this provider.
     */
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.pn_item_trans_type_token

    override fun convert(helper: BaseViewHolder, data: EstimatedChangeItem) {
        val tvAmount = helper.getView<TextView>(R.id.tvTransUIAmount)
        val ivToken = helper.getView<ImageView>(R.id.ivChangedToken)
        val symbol: String
        // Outgoing changes get a minus sign and the error text color, incoming ones a plus sign
        // and the success color.
        if (data.isOutgoing) {
            symbol = "-"
            tvAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvAmount.context,
                    attr.pnTextErrorPrimary
                )
            )
        } else {
            symbol = "+"
            tvAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvAmount.context,
                    attr.pnBgSuccess
                )
            )
        }
        // Throws if the item carries no change; the text is then built as sign, formatted amount,
        // a space and the native symbol, for example "-" + amount + " " + symbol.
        val change = data.change!!
        tvAmount.text = buildString {
            append(symbol)
            append(
                AmountFormatUtils.formatDecimalAmount(
                    change.amountChange,
                    ParticleNetwork.getChainInfo().nativeCurrency.decimals,
                    9
                )
            )
            append(' ')
            append(ParticleNetwork.getChainInfo().nativeCurrency.symbol)
        }
        val iconUrl = ChainIconUtils.getIconUrl(ParticleNetwork.getChainInfo())
        val imageLoader = Coil.imageLoader(ivToken.context)
        val requestBuilder = ImageRequest.Builder(ivToken.context).data(iconUrl).target(ivToken)
        requestBuilder.transformations(CircleCropTransformation())
        // CoilUtils receives the circle-cropped request, the pn_ic_token_normal drawable and the
        // app-wide Coil image loader.
        CoilUtils.loadImage(requestBuilder, R.drawable.pn_ic_token_normal, imageLoader)
    }
}
