/*
 * Binds saved search-history entries, stored as key-value rows, into list items that show the key
 * as text.
 */
package com.zendetor.gui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.api.infrastructure.db.table.KeyValue

class SearchHistoryAdapter(list: ArrayList<KeyValue>) :
    BaseQuickAdapter<KeyValue, BaseViewHolder>(R.layout.pn_item_search_history, list) {

    /**
     * Registers the delete icon and the row container for child-click events.
     */
    init {
        addChildClickViewIds(R.id.ivDel)
        addChildClickViewIds(R.id.llHistory)
    }

    override fun convert(holder: BaseViewHolder, item: KeyValue) {
        holder.setText(R.id.tvContent, item.key)

    }
}
