/*
 * Lists the selectable languages in a RecyclerView, showing a check icon on the current one and
 * switching the app language when a row is tapped. Taps only take effect once owner is set, and
 * each change refreshes the owner's host adapter so every row re-reads the current language.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork

class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {

    var items = mutableListOf<LanguageEnum>()
    var owner: LanguageActivityHolder? = null


    companion object {
        /**
         * Does nothing when owner is null. Otherwise it sets the language with the true flag and
         * redraws the host's whole list, because both the old and the new selected rows change
         * their icon.
         */
        private fun selectLanguage(it: LanguageAdapter, language: LanguageEnum, position: Int, v: View) {
            it.owner?.let {
                ParticleNetwork.setLanguage(language, true)
                it.activity.adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pn_item_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]

        if (item == ParticleNetwork.getLanguage()) {
            holder.selectStatusIcon.visibility = View.VISIBLE
        } else {
            holder.selectStatusIcon.visibility = View.GONE
        }

        holder.languageText.text = item.value

        holder.itemView.setOnClickListener {
            selectLanguage(this, item, position, it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
