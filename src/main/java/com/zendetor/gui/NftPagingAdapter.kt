/*
 * A paged grid adapter for NFT items. Each NftInfo is bound into a data-bound item layout, with
 * the repository as its listener, and its image is loaded with 18dp rounded corners. Each card is
 * sized as a square from half of the helper's width. onCreateViewHolder copies showScamMark into
 * the static ItemViewHolder.sInitialized, and onBindViewHolder reads that flag to decide whether
 * scam NFTs get the fixed scam icon.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import coil.load
import coil.transform.RoundedCornersTransformation
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils

class NftPagingAdapter(private val viewModel: PagingRepository) :
    PagingDataAdapter<NftInfo, ItemViewHolder>(
        diffCallback
    ) {

    companion object {
        private val diffCallback = NftInfoDiffCallback()
    }

    var showScamMark = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // This copy happens only when a holder is created, so a later change to showScamMark
        // reaches binds only after a new holder is made. The value is static, so every adapter
        // shares it.
        ItemViewHolder.sInitialized = showScamMark
        val binding = WalletNftItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemBalance = getItem(position)
        // A null item, such as a paging placeholder, is left unbound.
        if (itemBalance != null) {
            holder.binding.setListener(viewModel)
            holder.binding.setNftInfo(itemBalance)

            // Every bind overwrites these shared fields, so they hold whichever item was bound
            // most recently.
            NftSelection.selectedNftKey = itemBalance.nftName
            NftSelection.selectedNftImage = itemBalance.image
            NftSelection.selectedNft = itemBalance
            holder.binding.setWalletData(NftSelection.INSTANCE)

            if (ItemViewHolder.sInitialized && itemBalance.isScamNFT) {
                holder.binding.ivIcon.load(R.drawable.pn_ic_nft_scam) {
                    transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
                }
            } else {
                LogUtils.d("nft image: " + itemBalance.image)
                holder.binding.ivIcon.load(itemBalance.image) {
                    placeholder(R.drawable.pn_nft_loading)
                    error(R.drawable.pn_nft_loading)
                    transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
                }
            }

            // Applies pending binding updates now rather than on the next frame.
            holder.binding.executePendingBindings()

            val layoutParams = holder.binding.cardView.layoutParams
            // Example: with a helper value of 1080, the half is 540. A left margin of 8 and left
            // padding of 6 give 8*2+6*2=28. Taking away dp2px(10), which is 30 at 3x density,
            // leaves 482.
            val width: Int =
                (holder.lazyHelper.value.toInt() / 2) - holder.binding.container.let {
                    var params: ViewGroup.MarginLayoutParams? =
                        it.layoutParams as? ViewGroup.MarginLayoutParams
                    (params?.leftMargin ?: 0) * 2 + (it.paddingLeft * 2)
                } - ConvertUtils.dp2px(10f)
            layoutParams.height = width
            layoutParams.width = width
        }
    }
}
