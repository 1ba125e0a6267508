/*
 * Checks whether the account for the EOA address is deployed; if so it reports onDeployed and
 * closes the host fragment, otherwise it shows a deploy warning dialog whose callback points back
 * to that host, only while attached.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork

class CheckDeployedLambda(private val host: ConnectApproveFragment) {
    @Throws(Throwable::class)
    suspend fun run() {
            val isDeployed =
                ParticleNetwork.getAAService().isDeploy(ParticleWallet.getEOAPublicAddress())
            if (isDeployed) {
                host.listener?.onConfirm()
                host.dismissAllowingStateLoss()
            } else {
                val dialog = AADeployFragment()
                dialog.presenter = DeployCallback(host)
                if (host.isAdded) {
                    dialog.show(host.childFragmentManager, "javaClass")
                }
            }
    }
}
