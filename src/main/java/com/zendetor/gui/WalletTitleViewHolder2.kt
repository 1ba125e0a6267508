/*
 * View holder that finds the wallet title text view once, when the row is created.
 */
package com.zendetor.gui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WalletTitleViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.tvWalletTitle)
}
