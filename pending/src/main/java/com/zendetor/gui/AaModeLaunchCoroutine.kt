/*
 * Confirms right away when the account service reports the wallet's address as deployed; otherwise
 * opens a deploy dialog over the sheet.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork

suspend fun aaModeLaunch(sheet: ConnectApproveDialogFragment) {
    if (ParticleNetwork.getAAService().isDeploy(ParticleWallet.eoaPublicAddress)) {
        sheet.listener?.onConfirm()
        sheet.dismissAllowingStateLoss()
    } else {
        val dialog = AADeployFragment().apply {
            presenter = DeployCallback(sheet)
        }
        // childFragmentManager needs an attached sheet, so nothing is shown once it is gone.
        if (sheet.isAdded) {
            dialog.show(sheet.childFragmentManager, "javaClass")
        }
    }
}
