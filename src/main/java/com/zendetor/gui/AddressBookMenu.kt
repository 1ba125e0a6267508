/*
 * Wires up an address-book card. A tap publishes the entry to AddressBookFragment.selectEvent, and
 * a long press opens a floating Edit/Delete menu. Edit opens NewOrEditAddressActivity with the
 * address under "ADDRESS_KEY", and Delete publishes the entry to AddressBookFragment.deleteEvent.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.view.View

import com.google.android.material.card.MaterialCardView
import com.noober.menu.FloatMenu
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

fun bindAddressCard(card: MaterialCardView, addressInfo: AddressInfo) {
    val ctx = card.context
    card.setOnLongClickListener { v ->
        showAddressMenu(ctx, card, addressInfo, v)
    }
    card.setOnClickListener { v ->
        selectAddress(addressInfo, v)
    }
}

fun showAddressMenu(ctx: Context, card: MaterialCardView, info: AddressInfo, v: View): Boolean {
    val menu = FloatMenu(ctx, card)
    menu.items(
        ctx.getString(R.string.pn_edit),
        ctx.getString(R.string.pn_delete)
    )
    menu.setOnItemClickListener { view, position ->
        onAddressMenuItemSelected(ctx, info, view, position)
    }
    // The menu is placed at AddressBookFragment.lastTouchPoint as that value stands when the menu
    // opens.
    menu.show(AddressBookFragment.lastTouchPoint)
    // Returning true consumes the long press, so no click fires after it.
    return true
}

fun onAddressMenuItemSelected(ctx: Context, info: AddressInfo, view: View?, position: Int) {
    // Positions follow the order of the items added above: 0 is edit and 1 is delete. Any other
    // position does nothing.
    when(position) {
        0 -> {
            val intent = Intent(ctx, NewOrEditAddressActivity::class.java)
            intent.putExtra("ADDRESS_KEY", info.address)
            ctx.startActivity(intent)
        }
        1 -> {
            AddressBookFragment.deleteEvent.value = info
        }
    }
}

fun selectAddress(addressInfo: AddressInfo, v: View?) {
    AddressBookFragment.selectEvent.value = addressInfo
}
