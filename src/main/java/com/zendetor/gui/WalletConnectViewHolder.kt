/*
 * Keeps one wallet-connect row's icon, name and disconnect views, found by id once at creation so
 * binding needn't search again.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class WalletConnectViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val iconView: ImageView = view.findViewById(R.id.ivIcon)
    val walletNameView: TextView = view.findViewById(R.id.tvWalletName)
    val disconnectView: TextView = view.findViewById(R.id.tvDiconnect)
}
