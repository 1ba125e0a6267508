/*
 * A RecyclerView holder for a wallet title row that looks up its TextView once, when the holder is
 * created.
 */
package com.zendetor.gui

import android.view.View

class WalletTitleViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val title: android.widget.TextView = view.findViewById(R.id.tvWalletTitle)
}
