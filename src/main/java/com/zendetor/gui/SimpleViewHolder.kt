/*
 * A plain RecyclerView holder for rows that need no cached child views.
 */
package com.zendetor.gui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
