/*
 * Binds appearance choices in a list, showing the select mark only beside the entry whose
 * appearance equals the one currently set in ParticleNetwork.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.base.ParticleNetwork

class AppearanceAdapter(data: MutableList<ThemeItem>) :
    BaseMultiItemQuickAdapter<ThemeItem, BaseViewHolder>(data) {

    /**
     * Item types 0 and 1 map to the follow-system and user-setting layouts respectively.
     */
    init {
        addItemType(0, R.layout.pn_item_appearence_follow_system)
        addItemType(1, R.layout.pn_item_appearence_user_setting)
    }

    override fun convert(holder: BaseViewHolder, item: ThemeItem) {
        if (ParticleNetwork.getAppearence() == item.themeEnum) {
            holder.getView<ImageView>(R.id.ivSelectStatus).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the mark's space reserved, so rows do not shift
            // when the selection changes.
            holder.getView<ImageView>(R.id.ivSelectStatus).visibility = View.INVISIBLE
        }
        holder.getView<TextView>(R.id.tvName).text = context.getString(item.titleRes)
    }
}
