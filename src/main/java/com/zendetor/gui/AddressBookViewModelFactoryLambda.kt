/*
 * Supplies AddressBookActivity's default ViewModelProvider.Factory on each invocation, for
 * creating the activity's view models.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookViewModelFactoryLambda(private val activity: AddressBookActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
