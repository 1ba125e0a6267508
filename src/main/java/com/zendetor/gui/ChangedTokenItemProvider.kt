/*
 * Binds a native-token balance change row in a multi-type list. It signs and colours the amount by
 * direction and formats the raw change with the current chain's native decimals and symbol. It
 * then loads the chain's native icon, cropped to a circle, with a fallback drawable.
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
import network.particle.theme.R as ThemeR

/**
 * 代币变更 Provider
 */
class ChangedTokenItemProvider : BaseItemProvider<ProviderMultiEntity>() {

    override val layoutId: Int = R.layout.pn_item_trans_type_token

    /**
     * The multi-item adapter routes entities to this provider by view type 0, so another provider
     * in the same adapter should not reuse it.
     */
    override val itemViewType: Int = 0

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        // A null nativeChanges fails the !! below.
        val tvTransUIAmount = helper.getView<TextView>(R.id.tvTransUIAmount)
        val ivChangedToken = helper.getView<ImageView>(R.id.ivChangedToken)

        // 金额
        val sign: String
        // Outgoing changes show a minus sign in the error colour; all others show a plus in the
        // success colour.
        if (item.isOutgoing) {
            sign = "-"
            tvTransUIAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvTransUIAmount.context,
                    ThemeR.attr.pnTextErrorPrimary
                )
            )
        } else {
            sign = "+"
            tvTransUIAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvTransUIAmount.context,
                    ThemeR.attr.pnBgSuccess
                )
            )
        }
        val change = item.nativeChanges!!
        // The text is built as the sign, the formatted amount, a space and the native symbol. The
        // 9 is passed along with the chain's native decimals.
        tvTransUIAmount.text = sign + NumberFormatUtils.formatDecimalAmount(
            change.amountChange,
            ParticleNetwork.getChainInfo().nativeCurrency.decimals,
            9
        ) + ' ' + ParticleNetwork.getChainInfo().nativeCurrency.symbol

        // icon
        val url = ChainInfoUtils.getNativeChainIcon(ParticleNetwork.getChainInfo())
        // This uses the app-wide Coil loader, so the caches and decoders installed by
        // ImageLoaderInitializer apply to this request.
        val imageLoader = Coil.imageLoader(ivChangedToken.context)
        val requestBuilder = ImageRequest.Builder(ivChangedToken.context).data(url).target(ivChangedToken)
        requestBuilder.transformations(CircleCropTransformation())
        ImageLoadHelper.loadImageWithError(requestBuilder, R.drawable.pn_ic_token_normal, imageLoader)
    }
}
