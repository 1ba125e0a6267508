/*
 * Robolectric tests that drive the address book screens the way a user would. Each test starts the
 * example host for the `me` wallet, then walks from home to settings to the address book and taps
 * buttons, form fields and popup items. The helper `next` takes each started activity from the
 * application's shadow and checks its class before building it from the recorded intent. Results
 * are checked both on screen and in the address-info table, keyed by owner, chain type and the
 * `friend` address.
 */
package com.zendetor.gui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.example.ExampleHost
import com.zendetor.example.StartWallet
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * `me` and `friend` are the owner and the saved address in every DAO call here, so changing
     * either one changes which row the helpers read, insert or delete.
     */
    private val me = "0x19E7E376E7C213B7E7e7e46cc70A5dD086DAff2A"
    private val friend = "0x1563915e194D8CfBA1943570603F7606A3115508"

    /** The in-memory database outlives a test within the class. */
    @Before
    fun forgetFriend() = runBlocking {
        // Deletes only the row for `me`, the current chain type and `friend`. Rows for other
        // addresses or chains stay.
        DBService.getAddressInfoDao().deleteAddressInfoByAddress(me, ParticleNetwork.getChainInfo().chainType, friend)
    }

    /**
     * Every helper that starts a screen or taps a control calls this before the test reads the UI.
     */
    private fun idle() = StartWallet.idle(10, 30)

    /** Starts the activity the screen asked Android for, as Android would. */
    private fun <T : Activity> next(cls: Class<T>): T {
        // `nextStartedActivity` consumes the recorded intent. Each started screen can therefore be
        // taken only once, and taking one when none was started fails here.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // `setup()` runs create, start and resume, so the returned activity's binding and views
        // can be clicked at once.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Returns the given list first, then the descendants of each fragment through their child
     * managers. For example, top level [A, C] where A holds [B] gives [A, C, B]. This lets
     * fragments nested in pagers or host fragments be found.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
    /**
     * `first()` throws when no fragment of type F is anywhere in the tree.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        all(supportFragmentManager.fragments).filterIsInstance<F>().first()

    private fun saved(): List<String> = runBlocking {
        // `listOfNotNull` maps a missing row to an empty list and an existing row to a one-element
        // list of its name, so tests compare against `listOf("Bob")` or `emptyList()`.
        listOfNotNull(DBService.getAddressInfoDao().getAddressInfoByAddress(me, ParticleNetwork.getChainInfo().chainType, friend)?.name)
    }

    private fun saveFriend(name: String) = runBlocking {
        // The same `now` is passed for both time arguments of the new row.
        val now = System.currentTimeMillis()
        DBService.getAddressInfoDao().insert(AddressInfo(me, ParticleNetwork.getChainInfo().chainType, friend, name, now, now))
    }

    /** Home -> settings -> the address book row. */
    private fun openAddressBook(): AddressBookActivity {
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app) as FragmentActivity
        // The settings button sits in `WalletMainFragment`, which is looked up through the whole
        // fragment tree.
        home.fragment<WalletMainFragment>().binding.ivSetting.performClick()
        next(SettingActivity::class.java).binding.rlAddressBook.performClick()
        return next(AddressBookActivity::class.java)
    }

    private fun rows(book: AddressBookActivity): RecyclerView = book.fragment<AddressBookFragment>().binding.recyclerView

    @Test
    fun listsSavedAddressesAndOwnWallets() {
        saveFriend("Bob")
        val book = openAddressBook()
        // The first pager page lists the saved entries, so "Bob" shows without switching pages.
        val texts = StartWallet.shownTexts(book.window.decorView)
        assertTrue(texts.toString(), "Bob" in texts)
        book.binding.viewPager.currentItem = 1
        idle()
        val wallets = StartWallet.shownTexts(book.window.decorView)
        // Own wallets are on page 1 and are matched by start and end only, so a shortened display
        // of the address still passes.
        assertTrue(wallets.toString(), wallets.any { it.startsWith("0x19E") && it.endsWith("Aff2A") })
    }

    /** Opens the add form from the list, types the name and address and taps Save. */
    private fun add(book: AddressBookActivity, name: String, address: String): NewOrEditAddressActivity {
        book.fragment<AddressBookFragment>().binding.btAddNewAddress.performClick()
        val form = next(NewOrEditAddressActivity::class.java)
        form.binding.etAddress.setText(address)
        form.binding.etName.setText(name)
        // a tap on a disabled button does nothing
        if (form.binding.saveButton.isEnabled) form.binding.saveButton.performClick()
        idle()
        // Callers check `isFinishing` on the returned form: true after a save closes it, false
        // when the save button stayed disabled.
        return form
    }

    /** Long-presses the first row and taps the menu item (0 edit, 1 delete). */
    private fun menu(book: AddressBookActivity, item: Int) {
        // `getChildAt(0)` is the first laid-out row. With an empty list it returns null and the
        // call fails.
        rows(book).getChildAt(0).performLongClick()
        // The popup's content children are the menu items in order, which is why index 0 edits and
        // index 1 deletes.
        val popup = shadowOf(app).latestPopupWindow
        (popup.contentView as android.view.ViewGroup).getChildAt(item).performClick()
        idle()
    }

    @Test
    fun addAndEditAnAddress() {
        val book = openAddressBook()
        assertTrue(add(book, "Bob", friend).isFinishing)
        assertEquals(listOf("Bob"), saved())
        // The list shows the new entry without being reopened.
        assertTrue(StartWallet.shownTexts(book.window.decorView).contains("Bob"))
        menu(book, 0)
        // Editing starts the same form activity, prefilled with the stored name.
        val form = next(NewOrEditAddressActivity::class.java)
        assertEquals("Bob", form.binding.etName.text.toString())
        form.binding.etName.setText("Robert")
        // Unlike `add`, this taps save without checking `isEnabled`.
        form.binding.saveButton.performClick()
        idle()
        assertEquals(listOf("Robert"), saved())
    }

    @Test
    fun deleteAfterConfirm() {
        saveFriend("Bob")
        val book = openAddressBook()
        menu(book, 1)
        // The confirm dialog is a child fragment of `AddressBookFragment`. The next line shows the
        // row is still stored until agree is tapped.
        val dialog = book.fragment<AddressBookFragment>().childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().first()
        assertEquals(listOf("Bob"), saved())
        dialog.requireView().findViewById<View>(R.id.btn_agree).performClick()
        idle()
        assertEquals(emptyList<String>(), saved())
        assertFalse(StartWallet.shownTexts(book.window.decorView).contains("Bob"))
    }

    @Test
    fun selectFromSendFillsTheRecipient() {
        saveFriend("Bob")
        ExampleHost.start(app, me)
        val home = StartWallet.openStarted(app) as FragmentActivity
        home.fragment<WalletMainFragment>().binding.btnSend.performClick()
        idle()
        val send = next(com.zendetor.gui.ui.send.WalletSendActivity::class.java)
        send.fragment<com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment>().binding.ivAddressBook.performClick()
        // `peekNextStartedActivity` reads the intent without consuming it, so `next` can still
        // build the book, and the same intent later identifies the request when the result is
        // handed back.
        val request = shadowOf(app).peekNextStartedActivity()
        val book = next(AddressBookActivity::class.java)
        // When the book is opened from send, tapping a row finishes it with a result instead of
        // opening the edit form.
        rows(book).getChildAt(0).performClick()
        idle()
        assertTrue(book.isFinishing)
        // `receiveResult` delivers the book's result code and intent to send as its activity
        // result, matched to the peeked request.
        shadowOf(send).receiveResult(request, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        idle()
        val address = send.fragment<com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment>().binding.etAddress.text.toString()
        assertEquals(friend, address)
    }

    @Test
    fun emptyNameStillSaves() {
        val book = openAddressBook()
        add(book, "", friend)
        // An empty name is stored as "", giving a one-element list rather than an empty one.
        assertEquals(listOf(""), saved())
    }

    @Test
    fun invalidAddressKeepsSaveOff() {
        val book = openAddressBook()
        // "0x1234" fails address validation, so save stays disabled, `add` skips the tap and the
        // form stays open.
        val form = add(book, "Bob", "0x1234")
        assertFalse(form.binding.saveButton.isEnabled)
        assertEquals(View.VISIBLE, form.binding.addressError.visibility)
        assertFalse(form.isFinishing)
        assertEquals(emptyList<String>(), saved())
    }

    @Test
    fun savingAnAlreadySavedAddressReplacesIt() {
        saveFriend("Bob")
        val book = openAddressBook()
        // The lowercased form of a saved address counts as the same address: the "Bob" row is
        // replaced and the list still holds a single item.
        add(book, "Robert", friend.lowercase())
        assertEquals(listOf("Robert"), saved())
        assertEquals(1, rows(book).adapter!!.itemCount)
    }
}
