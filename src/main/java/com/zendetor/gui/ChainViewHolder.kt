/*
 * Holds the chain name text, chain icon and selection-status image of one list row, found once
 * when the holder is created, so binding does not search the views again.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class ChainViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val chainName: TextView = view.findViewById(R.id.tvChainName)
    val chainIcon: ImageView = view.findViewById(R.id.ivChainIcon)
    val selectStatus: ImageView = view.findViewById(R.id.ivSelectStatus)
}
