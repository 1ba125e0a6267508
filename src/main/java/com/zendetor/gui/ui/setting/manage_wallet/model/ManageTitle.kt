/*
 * Immutable value type holding one title string, with equality and copying by value.
 */
package com.zendetor.gui.ui.setting.manage_wallet.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class ManageTitle(val title: String)
