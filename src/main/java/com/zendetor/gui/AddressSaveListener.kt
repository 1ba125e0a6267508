/*
 * Responds to an action on NewOrEditAddressActivity by running DeleteAddressCoroutine for that
 * activity.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity
import kotlinx.coroutines.launch

class AddressSaveListener(private val activity: NewOrEditAddressActivity) : OnActionListener {
    override fun onAction() {
        // lifecycleScope cancels the coroutine when the activity is destroyed, so the work does
        // not outlive the screen.
        activity.lifecycleScope.launch { DeleteAddressCoroutine(activity)() }
    }
}
