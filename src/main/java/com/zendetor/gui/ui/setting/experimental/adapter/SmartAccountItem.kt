/*
 * Holds one smart-account row: its service, whether it can be selected, and the mutable selected
 * flag.
 */
package com.zendetor.gui.ui.setting.experimental.adapter

import androidx.annotation.Keep
import com.zendetor.base.iaa.IAAService

@Keep
data class SmartAccountItem(
    var selected: Boolean,
    val canSelect: Boolean,
    val iaaService: IAAService
)
