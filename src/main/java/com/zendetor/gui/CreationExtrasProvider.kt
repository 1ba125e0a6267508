/*
 * Supplies the hidden-token activity's default ViewModel creation extras as a function value, read
 * on each call.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

class CreationExtrasProvider(
    private val activity: HiddenTokenActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
