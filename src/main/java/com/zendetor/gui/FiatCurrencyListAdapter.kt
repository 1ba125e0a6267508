/*
 * Lists fiat currencies and shows an icon on the one currently set in ParticleNetwork. Tapping a
 * row stores that currency globally, then refreshes the listener activity's adapter so each row
 * works out its icon again.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.base.CurrencyEnum
import com.zendetor.base.ParticleNetwork

class FiatCurrencyListAdapter : RecyclerView.Adapter<CurrencyViewHolder>() {
    var currencies: List<CurrencyEnum> = ArrayList()
    var listener: CurrencyUnitHolder? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CurrencyViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.pn_item_currency, viewGroup, false)
        return CurrencyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CurrencyViewHolder, i: Int) {
        val currency = currencies[i]
        // The adapter keeps no selection of its own. Each bind compares the row with the global
        // fiat coin, so only a rebind moves the icon.
        if (currency == ParticleNetwork.getFiatCoin()) {
            viewHolder.selectStatusIcon.visibility = View.VISIBLE
        } else {
            viewHolder.selectStatusIcon.visibility = View.GONE
        }
        viewHolder.currencyText.text = currency.name
        viewHolder.itemView.setOnClickListener {
            // With no listener set, a tap does nothing, not even storing the currency.
            listener?.let { holder ->
                ParticleNetwork.setFiatCoin(currency)
                val adapter = holder.activity.adapter
                // A full refresh is used because both the old selected row and the new one must
                // change their icon.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return currencies.size
    }
}
