/*
 * Shows every currency choice as a list. initView attaches a lazily built adapter, fills it with
 * all currency values and gives it a host that wraps this activity. setListeners makes the back
 * button close the screen.
 */
package com.zendetor.gui.ui.setting.currency

import android.annotation.SuppressLint
import android.view.View
import com.zendetor.base.CurrencyEnum
import com.zendetor.gui.CurrencyUnitHolder
import com.zendetor.gui.FiatCurrencyListAdapter
import com.zendetor.gui.ImageRecyclerBinding2
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

class CurrencyUnitActivity :
    BaseActivity<ImageRecyclerBinding2>(R.layout.pn_activity_currency) {

    val adapter by lazy(::createAdapter)

    companion object {

        private fun createAdapter(): FiatCurrencyListAdapter {
            return FiatCurrencyListAdapter()
        }

        private fun onBackClick(activity: CurrencyUnitActivity, view: View) {
            activity.finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        binding.recyclerView.adapter = adapter
        // Items follow the enum's declaration order. The whole list is replaced rather than
        // edited, so a full notifyDataSetChanged refresh is used.
        adapter.currencies = CurrencyEnum.values().asList()
        adapter.notifyDataSetChanged()
        adapter.listener = CurrencyUnitHolder(this)
    }

    override fun setListeners() {
        super.setListeners()
        binding.imageView.setOnClickListener { onBackClick(this, it) }
    }
}
