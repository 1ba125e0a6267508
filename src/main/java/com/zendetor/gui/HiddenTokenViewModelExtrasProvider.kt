/*
 * Each call returns the hidden-token activity's default CreationExtras, for code that expects a
 * function producing them.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras

import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

class HiddenTokenViewModelExtrasProvider(
    private val activity: HiddenTokenActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
