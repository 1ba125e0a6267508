/*
 * Holds a wallet row's name, address, active-state and icon views. They are looked up by id once,
 * when the holder is created, so binding reuses them.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class WalletViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val walletNameView: TextView = itemView.findViewById(R.id.tvWalletName)
    val addressView: TextView = itemView.findViewById(R.id.tvAddress)
    val activeView: TextView = itemView.findViewById(R.id.tvActive)
    val iconView: ImageView = itemView.findViewById(R.id.ivIcon)
}
