/*
 * List entry pairing a theme with its title resource and view type.
 */
package com.zendetor.gui

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zendetor.base.ThemeEnum

class ThemeItem(
    val themeEnum: ThemeEnum,
    val titleRes: Int,
    override val itemType: Int
) : MultiItemEntity
