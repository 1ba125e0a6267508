/*
 * Click handler for the send screen. It reads the text in the address field and passes it to a new
 * NewAddressDialog under the "address" argument. It then shows that dialog as a child of the same
 * fragment.
 */
package com.zendetor.gui

import android.os.Bundle

import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class ShowAddressPickerLambda(private val fragment: WalletEvmSendFragment) : Function1<android.view.View, Unit> {
    override fun invoke(it: android.view.View) {
    val counter = NewAddressDialog.counter
    val delegatedProperties = WalletEvmSendFragment.delegatedProperties
    val address = TextInputUtils.getTextOrDefault((fragment.getBinding() as WalletEvmSendBinding).etAddress, "")
    val newAddressDialog = NewAddressDialog()

    val bundle = Bundle()
    bundle.putString("address", address)
    newAddressDialog.setArguments(bundle)

    // The callback is set before show(), so it is in place when the dialog appears.
    newAddressDialog.dialogCallBack = HideViewCallbackImpl(fragment)
    newAddressDialog.show(fragment.getChildFragmentManager(), "")
}
}
