/*
 * Lists every supported language and lets the user leave with the back button. initView does all
 * the setup: it wires the back listener, attaches a lazily built adapter, fills it with all
 * language values and gives it a host that wraps this activity.
 */
package com.zendetor.gui.ui.setting.language

import android.annotation.SuppressLint
import android.view.View
import com.zendetor.base.LanguageEnum
import com.zendetor.gui.LanguageAdapter
import com.zendetor.gui.LanguageActivityHolder
import com.zendetor.gui.SearchListBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

class LanguageActivity :
    BaseActivity<SearchListBinding>(R.layout.pn_activity_language) {

    val adapter by lazy(::createAdapter)

    companion object {
        private fun createAdapter(): LanguageAdapter {
            return LanguageAdapter()
        }

        private fun onBackClick(activity: LanguageActivity, view: View) {
            activity.finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        binding.backButton.setOnClickListener { onBackClick(this, it) }
        binding.listView.adapter = adapter
        // The full enum, in declaration order, replaces the items, so the whole list is refreshed
        // at once.
        adapter.items = LanguageEnum.values().toMutableList()
        adapter.notifyDataSetChanged()
        adapter.owner = LanguageActivityHolder(this)
    }
}
