/*
 * Shows every currency choice as a list. initView attaches a lazily built adapter, fills it with
 * all currency values and gives it a host that wraps this activity. setListeners makes the back
 * button close the screen.
 */
package com.zendetor.gui.ui.setting.currency

import android.annotation.SuppressLint
import android.view.View
import com.zendetor.base.CurrencyEnum
import com.zendetor.gui.CurrencyAdapter
import com.zendetor.gui.CurrencyBinding
import com.zendetor.gui.CurrencyHost
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

class CurrencyUnitActivity :
    BaseActivity<CurrencyBinding>(R.layout.pn_activity_currency) {

    private val adapter by lazy(::createAdapter)

    companion object {

        private fun createAdapter(): CurrencyAdapter {
            return CurrencyAdapter()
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
        adapter.items = CurrencyEnum.values().asList()
        adapter.notifyDataSetChanged()
        adapter.owner = CurrencyHost(this)
    }

    override fun setListeners() {
        super.setListeners()
        binding.backButton.setOnClickListener { onBackClick(this, it) }
    }
}
