/*
 * Click handler that opens the address book from the batch-send confirmation screen through the
 * activity's result launcher. This lets a picked entry come back as a result, with a true flag
 * keyed by the AddressBook route name.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class OpenAddressBookAction(val activity: BatchSendConfirmActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.launcherResult.launch(
            Intent(
                activity,
                AddressBookActivity::class.java
            ).apply {
                putExtra(RouterPath.AddressBook.toString(), true)
            }
        )
    }
}
