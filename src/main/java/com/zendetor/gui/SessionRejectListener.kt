/*
 * Click callback that rejects the fragment's session proposal by proposer key and then finishes
 * the activity; a null proposal throws before either step.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.walletconnect.ParticleWalletConnect

class SessionRejectListener(private val fragment: WalletConnectApproveFragment) : (View)->Unit {
    override fun invoke(view: View){
        ParticleWalletConnect.rejectSession(fragment.sessionProposal!!.proposerPublicKey)
        fragment.requireActivity().finish()
}
        }
