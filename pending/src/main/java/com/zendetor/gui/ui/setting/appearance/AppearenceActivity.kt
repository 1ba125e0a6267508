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
import com.zendetor.gui.AppearanceItem
import com.zendetor.gui.AppearenceBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

/**
 * Theme settings page
 */
class AppearenceActivity : BaseActivity<AppearenceBinding>(R.layout.pn_activity_appearence) {

    /**
     * The list order must match adapter positions, because the click handler indexes this list by
     * position.
     */
    private val themeItems: List<AppearanceItem> by lazy {
        mutableListOf(
            AppearanceItem(ThemeEnum.SYSTEM, R.string.pn_appearence_follow_system, 0),
            AppearanceItem(ThemeEnum.LIGHT, R.string.pn_appearence_light, 1),
            AppearanceItem(ThemeEnum.DARK, R.string.pn_appearence_dark, 1)
        )
    }

    private lateinit var adaper: AppearanceAdapter


    override fun initView() {
        adaper = AppearanceAdapter(themeItems)
        binding.themeList.adapter = adaper
        adaper.setOnItemClickListener { adapter, view, position ->
            val themeItem = themeItems[position]
            // Tapping the theme already in use does nothing, which avoids a needless restart.
            if (themeItem.theme != ParticleNetwork.getAppearence()) {
                ParticleNetwork.setAppearence(themeItem.theme)
                // Applies the theme's night-mode value to the whole app process.
                AppCompatDelegate.setDefaultNightMode(themeItem.theme.mode)
                adaper.notifyDataSetChanged()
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
        binding.backButton.setOnClickListener {
            finish()
        }
    }

}
