/*
 * Binds one NFT balance-change row of a multi-type list. The entity's nftChanges supply the
 * amount, name, token id and image URL, and the row shows a coloured signed amount, a title and a
 * rounded image that Coil loads asynchronously.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.partice.theme.utils.PnThemeUtils
import com.blankj.utilcode.util.ConvertUtils
import network.particle.theme.R.attr
import java.math.BigInteger

class NftChangeItemProvider : BaseItemProvider<ProviderMultiEntity>() {
    override val layoutId: Int get() = R.layout.pn_item_trans_type_nft

    /**
     * The adapter routes entities of item type 2 to this provider.
     */
    override val itemViewType: Int get() = 2

    override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
        val nftImage = helper.getView<ImageView>(R.id.ivChangedNFT)
        val nftTitle = helper.getView<TextView>(R.id.tvNftName)
        val nftAmount = helper.getView<TextView>(R.id.tvNFTAmount)
        // An outgoing entry is shown in the error colour with "-"; otherwise the success
        // colour with "+".
        val isSend = data.isOutgoing
        val nftChange = data.nftChanges!!
        val symbol = if (isSend) {
            nftAmount.setTextColor(PnThemeUtils.getThemeColor(nftAmount.context, attr.pnTextErrorPrimary))
            "-"
        } else {
            nftAmount.setTextColor(PnThemeUtils.getThemeColor(nftAmount.context, attr.pnBgSuccess))
            "+"
        }
        // The sign is dropped because the prefix supplies it, e.g. "-3" outgoing shows "-3".
        // Non-numeric text throws here.
        val amount = BigInteger(nftChange.amountChange).abs()
        nftAmount.text = "$symbol${amount}"

        // TextUtils.isEmpty also covers null, so a missing or empty name falls back to the token
        // id, e.g. tokenId 42 shows "NFT#42".
        val title = if (!TextUtils.isEmpty(nftChange.name)) {
            nftChange.name
        } else {
            "NFT#${nftChange.tokenId}"
        }
        nftTitle.text = title
        val imageLoader = Coil.imageLoader(nftImage.context)
        val builder = ImageRequest.Builder(nftImage.context).data(nftChange.image).target(nftImage)
        // The loading drawable doubles as the error image, so a failed load looks the same as one
        // in progress.
        builder.placeholder(R.drawable.pn_nft_loading)
        builder.error(R.drawable.pn_nft_loading)
        // 18 dp is converted to pixels for the device density before the corners are rounded.
        builder.transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18.0f).toFloat()))
        imageLoader.enqueue(builder.build())
    }
}
