/*
 * Draws one estimated balance-change row as view type 1 of a multi-type list: a signed, colored
 * amount and a circular token image. The direction picks the sign and color, TransInfoEvmChecker
 * can then hide the sign and neutralize the color, and AmountFormatter formats the amount.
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

class TransTypeTokenProvider : BaseItemProvider<EstimatedChangeItem>() {
    override val layoutId: Int
        get() = R.layout.pn_item_trans_type_token
    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, data: EstimatedChangeItem) {
        val tvChangedAmount = helper.getView<TextView>(R.id.tvTransUIAmount)
        val ivChangedToken = helper.getView<ImageView>(R.id.ivChangedToken)
        val plus: String
        // Outgoing changes get "-" and the error text color. Incoming changes get "+" and the
        // success color.
        if (data.outgoing) {
            plus = "-"
            tvChangedAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvChangedAmount.context,
                    network.particle.theme.R.attr.pnTextErrorPrimary
                )
            )
        } else {
            plus = "+"
            tvChangedAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvChangedAmount.context,
                    network.particle.theme.R.attr.pnBgSuccess
                )
            )
        }

        // Both transInfo and change must be non-null. Otherwise !! throws NullPointerException
        // while binding.
        val transInfo = data.transInfo!!

        var plusText = plus
        val isChangeHidden = TransInfoEvmChecker.isChangeHidden(transInfo)
        // This check comes after the direction branch so that it overrides both the sign and the
        // color set there.
        if (isChangeHidden) {
            plusText = ""
            tvChangedAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvChangedAmount.context,
                    network.particle.theme.R.attr.pnTextOnPrimary
                )
            )
        }

        val change = data.change!!
        // The text is the sign, the formatted amount, a space, then the symbol. For example,
        // outgoing with a formatted amount "1.5" and symbol "ETH" gives "-1.5 ETH", or "1.5 ETH"
        // when hidden.
        tvChangedAmount.text =
            "$plusText${
                AmountFormatUtils.formatDecimalAmount(
                    change.amountChange,
                    change.decimals,
                    9
                )
            } ${change.symbol}"
        val imageLoader = Coil.imageLoader(ivChangedToken.context)
        val request = ImageRequest.Builder(ivChangedToken.context)
            .data(change.image)
            .target(ivChangedToken)
        request.transformations(CircleCropTransformation())
        ImageLoadHelper.enqueueWithPlaceholder(request, R.drawable.pn_ic_token_normal, imageLoader)
    }
}
