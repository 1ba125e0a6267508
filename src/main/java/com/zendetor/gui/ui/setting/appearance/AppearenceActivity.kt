/*
 * Lets the user pick the app theme (follow system, light or dark). When a different theme is
 * chosen, it is saved through ParticleNetwork, applied as AppCompat's default night mode, and the
 * activity is recreated so the new theme takes effect.
 */
package com.zendetor.gui.ui.setting.appearance

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.gui.AppearanceAdapter
import com.zendetor.gui.ImageRecyclerBinding3
import com.zendetor.gui.ThemeItem
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

/**
 * Theme settings page
 */
class AppearenceActivity : BaseActivity<ImageRecyclerBinding3>(R.layout.pn_activity_appearence) {

    /**
     * The list order must match adapter positions, because the click handler indexes this list by
     * position.
     */
    private val themeItems: MutableList<ThemeItem> by lazy {
        mutableListOf(
            ThemeItem(ThemeEnum.SYSTEM, R.string.pn_appearence_follow_system, 0),
            ThemeItem(ThemeEnum.LIGHT, R.string.pn_appearence_light, 1),
            ThemeItem(ThemeEnum.DARK, R.string.pn_appearence_dark, 1)
        )
    }

    private lateinit var appearanceAdapter: AppearanceAdapter


    override fun initView() {
        appearanceAdapter = AppearanceAdapter(themeItems)
        binding.recyclerView.adapter = appearanceAdapter
        appearanceAdapter.setOnItemClickListener { adapter, view, position ->
            val themeItem = themeItems[position]
            // Tapping the theme already in use does nothing, which avoids a needless restart.
            if (themeItem.themeEnum != ParticleNetwork.getAppearence()) {
                ParticleNetwork.setAppearence(themeItem.themeEnum)
                // Applies the theme's night-mode value to the whole app process.
                AppCompatDelegate.setDefaultNightMode(themeItem.themeEnum.mode)
                appearanceAdapter.notifyDataSetChanged()
                // Starts a fresh instance and finishes this one, so the page reappears inflated
                // with the new theme.
                val restartIntent = Intent(this, AppearenceActivity::class.java)
                startActivity(restartIntent)
                finish()
            }

        }

    }


    override fun setListeners() {
        super.setListeners()
        binding.closeIcon.setOnClickListener {
            finish()
        }
    }

}
