/*
 * Lists languages and shows an icon on the one ParticleNetwork currently reports. Tapping a row
 * sets that language globally, then refreshes the listener activity's adapter so every row rebinds
 * against the new value.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork

class LanguageListAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
    var languages: List<LanguageEnum> = ArrayList()
    var listener: LanguageActivityHolder? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LanguageViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.pn_item_language, viewGroup, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: LanguageViewHolder, i: Int) {
        val item = languages[i]
        // Selection comes only from the global language, so a rebind is what updates the icon.
        if (item == ParticleNetwork.getLanguage()) {
            viewHolder.selectStatusIcon.visibility = View.VISIBLE
        } else {
            viewHolder.selectStatusIcon.visibility = View.GONE
        }
        // The row shows the enum's value property, not its constant name.
        viewHolder.languageText.text = item.value
        viewHolder.itemView.setOnClickListener {
            // With no listener set, a tap neither changes the language nor refreshes the list.
            listener?.let { holder ->
                ParticleNetwork.setLanguage(item, true)
                val adapter = holder.activity.adapter
                // Every row is refreshed because the previously selected row must also hide its
                // icon.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }
}
