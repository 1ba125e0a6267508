/*
 * Asks the AA service whether the EOA's account is deployed, then either calls onDeployed or shows
 * a deploy warning that reports back to the owner.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork

class AaDeployCheckLambda(private val owner: AaWalletOwnerFragment) {
    suspend operator fun invoke() {
        val deployed = ParticleNetwork.getAAService().isDeploy(ParticleWallet.getEOAPublicAddress())
        if (deployed) {
            owner.onDeployed()
        } else {
            val dialog = AADeployFragment()
            dialog.presenter = DeployWarningCallback(owner)
            try {
                // A detached fragment shows nothing.
                if (owner.activity == null) return
                dialog.show(owner.childFragmentManager, "javaClass")
            } catch (ignored: Exception) {
            }
        }
    }
}
