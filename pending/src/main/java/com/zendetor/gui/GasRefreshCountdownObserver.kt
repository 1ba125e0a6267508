/*
 * Sets the gas refresh countdown label on the send fragment each time a new count arrives, and
 * hides it while the fee mode is customize.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

class GasRefreshCountdownObserver(private val fragment: WalletEvmSendFragment) : (Int?) -> Unit {

    override fun invoke(countdown: Int?) {
        if (fragment.gasFeeMode == GasFeeMode.customize) {
            fragment.binding.tvRefreshCountdown.visibility = View.INVISIBLE
        } else {
            fragment.binding.tvRefreshCountdown.text =
                fragment.getString(R.string.pn_refresh_in, countdown.toString())
            // At zero the countdown job is cancelled and the count text just set is replaced with
            // the refreshing text.
            if (countdown == 0) {
                fragment.feeViewModel.countdownJob?.cancel()
                fragment.binding.tvRefreshCountdown.text =
                    fragment.getString(R.string.pn_refreshing)
            }
        }
    }
}
