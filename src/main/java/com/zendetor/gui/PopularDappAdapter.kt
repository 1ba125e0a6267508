/*
 * List adapter for popular dapps that binds each item's title and loads its logo into the icon
 * through Coil.
 */
package com.zendetor.gui

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.gui.api.data.DAppsItem

class PopularDappAdapter(
    data: ArrayList<Any?>
) : BaseQuickAdapter<Any?, BaseViewHolder>(
    R.layout.pn_item_popular_dapp, data
) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Every item must be a DAppsItem; any other type or null makes the cast fail, though the
        // list is typed as Any?.
        val d = item as DAppsItem
        holder.setText(R.id.tvName, d.title)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val drawable = d.logo
        Coil.imageLoader(ivIcon.context).enqueue(
            ImageRequest.Builder(ivIcon.context)
                .data(drawable)
                .target(ivIcon)
                .build()
        )
    }
}
