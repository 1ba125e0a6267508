/*
 * Click-style callback that ignores the view and opens the AddressBook route through PNRouter.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath

object AddressBookNavigator : (View)->Unit {
    override fun invoke(view: View){
        PNRouter.build(RouterPath.AddressBook).navigation()
}
        }
