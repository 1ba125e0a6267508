/*
 * Holds the wallet-title TextView of a RecyclerView row, looked up once when the holder is
 * created.
 */
package com.zendetor.gui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WalletTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView

    init {
        this.titleView = itemView.findViewById<TextView>(R.id.tvWalletTitle)
    }
}
