/*
 * Closes the fragment's activity after a one-second pause, suspending rather than blocking the
 * thread.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import kotlinx.coroutines.delay

private suspend fun finishActivityAfterDelay(fragment: WalletSolSendFragment) {
    delay(1000L)
    fragment.requireActivity().finish()
}
