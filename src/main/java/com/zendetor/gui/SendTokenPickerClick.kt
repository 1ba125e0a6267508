/*
 * Opens the token chooser through the send fragment's launcherResult, so the chosen token comes
 * back as an activity result.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class SendTokenPickerClick(
    val fragment: WalletEvmSendFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.launcherResult.launch(
            TokenChoiceIntentFactory.createIntent(fragment.requireContext(), false, null)
        )
    }

}
