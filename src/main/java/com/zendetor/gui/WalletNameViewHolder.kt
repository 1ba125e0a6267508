/*
 * Holds a wallet row's icon, name and disconnect views, looked up once when the holder is created,
 * so binding a row does not repeat findViewById.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WalletNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconView: ImageView = view.findViewById(R.id.ivIcon)
    val nameView: TextView = view.findViewById(R.id.tvWalletName)
    val disconnectView: TextView = view.findViewById(R.id.tvDiconnect)
}
