/*
 * Renders the token-change row of a transaction in a multi-type list. It picks the amount's sign
 * and colour from the direction of the entry, with approvals as an exception. It formats the
 * amount with the token's decimals and loads the token's image into a circular view.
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
import network.particle.theme.R as ThemeR

internal class TransTokenChangeProvider : BaseItemProvider<ProviderMultiEntity>() {

    /**
     * The adapter hands this provider only the items whose view type is 1.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.pn_item_trans_type_token

    override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
        val tvUIAmount = helper.getView<TextView>(R.id.tvTransUIAmount)
        val ivChangedToken = helper.getView<ImageView>(R.id.ivChangedToken)

        val plusMinus: String
        // Outgoing entries get a minus sign and the error colour; all others get a plus sign and
        // the success colour.
        if (data.isOutgoing) {
            plusMinus = "-"
            tvUIAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvUIAmount.context,
                    ThemeR.attr.pnTextErrorPrimary
                )
            )
        } else {
            plusMinus = "+"
            tvUIAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvUIAmount.context,
                    ThemeR.attr.pnBgSuccess
                )
            )
        }

        // convert needs both transInfo and tokenChanges to be non-null. A null in either throws
        // before the amount text is set.
        val transInfo = data.transInfo!!
        // An approval overrides both earlier choices, whatever the direction: it gets no sign and
        // the on-primary text colour.
        val actualPlusMinus = when {
            transInfo.isApproval() -> {
                // approve - no sign
                tvUIAmount.setTextColor(
                    PnThemeUtils.getThemeColor(
                        tvUIAmount.context,
                        ThemeR.attr.pnTextOnPrimary
                    )
                )
                ""
            }
            else -> plusMinus
        }

        val tokenChange = data.tokenChanges!!
        // The text is the sign, the formatted amount, a space and the symbol. For example, an
        // outgoing entry reads "-<amount> <symbol>".
        tvUIAmount.text = "${actualPlusMinus}${
            NumberFormatUtils.formatDecimalAmount(
                tokenChange.amountChange,
                tokenChange.decimals,
                9
            )
        } ${tokenChange.symbol}"

        val image = tokenChange.image
        // The request draws into ivChangedToken with a circle crop. pn_ic_token_normal is passed
        // to the helper as the image for a failed load.
        val imageLoader = Coil.imageLoader(ivChangedToken.context)
        val builder = ImageRequest.Builder(ivChangedToken.context)
            .data(image)
            .target(ivChangedToken)
        builder.transformations(CircleCropTransformation())
        ImageLoadHelper.loadImageWithError(
            builder,
            R.drawable.pn_ic_token_normal,
            imageLoader
        )
    }
}
