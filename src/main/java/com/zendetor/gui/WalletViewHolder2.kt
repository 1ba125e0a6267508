/*
 * Caches the wallet row's icon, name, selection mark, option icon and address views once per
 * holder, so binding code does not repeat findViewById lookups.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WalletViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val walletIcon: ImageView = view.findViewById(R.id.ivWalletIcon)
    val walletName: TextView = view.findViewById(R.id.tvWalletName)
    val selectStatus: ImageView = view.findViewById(R.id.ivSelectStatus)
    val optionIcon: ImageView = view.findViewById(R.id.ivOption)
    val addressText: TextView = view.findViewById(R.id.tvAddress)

}
