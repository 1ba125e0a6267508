/*
 * Holds the language name text and selection icon of one row in a RecyclerView language list,
 * looked up once when the row is created.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val languageText: TextView = view.findViewById(R.id.tvLanguage)
    val selectStatusIcon: ImageView = view.findViewById(R.id.ivSelectStatus)
}
