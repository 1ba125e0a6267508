/*
 * Builds the three theme choices on each call, in the order system, light, dark, each with a
 * string resource and a number.
 */
package com.zendetor.gui

import com.zendetor.base.ThemeEnum

object ThemeOptionsProvider : () -> MutableList<ThemeItem> {
    override operator fun invoke(): MutableList<ThemeItem> {
        val itemSystem = ThemeItem(ThemeEnum.SYSTEM, R.string.pn_appearence_follow_system, 0)
        val itemLight = ThemeItem(ThemeEnum.LIGHT, R.string.pn_appearence_light, 1)
        val itemDark = ThemeItem(ThemeEnum.DARK, R.string.pn_appearence_dark, 1)
        // Each call returns a new list, so a caller may change it without affecting later calls.
        return mutableListOf(itemSystem, itemLight, itemDark)
    }
}
