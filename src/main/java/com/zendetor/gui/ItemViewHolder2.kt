/*
 * RecyclerView holder that adds nothing beyond the given item view.
 */
package com.zendetor.gui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemViewHolder2(view: View): RecyclerView.ViewHolder(view)
