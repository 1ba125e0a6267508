/*
 * Holds one row's currency text and status icon, looked up once so binding skips repeated
 * findViewById calls.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val currencyText: TextView = view.findViewById(R.id.tvCurrency)
    val selectStatusIcon: ImageView = view.findViewById(R.id.ivSelectStatus)
}
