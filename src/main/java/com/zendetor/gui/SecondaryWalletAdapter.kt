/*
 * Binds wallet connect adapters into a list, showing each one's name and its icon, loaded by Coil
 * with 12dp rounded corners. Holders are made as data-binding holders so that convert can reach
 * the item layout's binding.
 */
package com.zendetor.gui

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.blankj.utilcode.util.ConvertUtils

class SecondaryWalletAdapter :
    BaseQuickAdapter<BaseWalletConnectAdapter, BaseViewHolder>(R.layout.pn_item_secondory_wallet_adapter) {

    override fun convert(holder: BaseViewHolder, item: BaseWalletConnectAdapter) {
        // The cast holds because createBaseViewHolder below makes every holder a
        // BaseDataBindingHolder; if the binding is null, the row is left unbound.
        val itemViewHolderDataBinding =
            (holder as BaseDataBindingHolder<*>).dataBinding as CardItemBindingBase3?

        if (itemViewHolderDataBinding != null) {
            val imageView = itemViewHolderDataBinding.ivIcon
            val icon = item.icon
            // The empty-favourite drawable serves both while loading and when the icon fails or is
            // missing.
            val request = ImageRequest.Builder(imageView.context)
                .data(icon)
                .target(imageView)
                .apply {
                    placeholder(R.drawable.pn_fav_empty)
                    error(R.drawable.pn_fav_empty)
                    // The 12dp radius is converted to pixels, because the transformation takes
                    // pixel values.
                    transformations(RoundedCornersTransformation(ConvertUtils.dp2px(12F).toFloat()))
                }
                .build()


            Coil.imageLoader(imageView.context)
                .enqueue(request)

            itemViewHolderDataBinding.tvName.text = item.name
        }
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<CardItemBindingBase3>(view)
    }
}
