/*
 * Approves the session right away when the account for the EOA address is deployed; otherwise it
 * shows AADeployFragment, with a DeployResultHandler for the host as its presenter.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork

class AccountDeployCheck(private val host: WalletConnectApproveFragment) {
    suspend fun invoke() {
        if (ParticleNetwork.getAAService().isDeploy(ParticleWallet.getEOAPublicAddress())) {
            host.approveSession()
        } else {
            val deploySheet = AADeployFragment()
            deploySheet.presenter = DeployResultHandler(host)
            // Showing is skipped when the host is detached, and exceptions from show are
            // swallowed.
            try {
                if (host.activity != null) {
                    deploySheet.show(host.childFragmentManager, "javaClass")
                }
            } catch (_: Exception) {
            }
        }
    }
}
