/*
 * Builds a block-explorer link for an address or hash on the current chain, with the chain id
 * appended as a cluster query.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.utils.QueryEvmType

abstract class ExplorerUrls {
    companion object {
        @JvmStatic
        fun getExplorerUrl(queryType: QueryEvmType, address: String): String {
            if (ParticleNetwork.chainInfo.isTron()) {
                // Tron ignores queryType and drops the first two characters: "0xab12" becomes
                // ".../#/transaction/ab12". Input shorter than two characters throws.
                return (ParticleNetwork.chainInfo.blockExplorerUrl + "/#/transaction/" + address.substring(2)) + "?cluster=" + ParticleNetwork.chainId
            }
            return ((ParticleNetwork.chainInfo.blockExplorerUrl + '/' + queryType.value + '/' + address) + "?cluster=" + ParticleNetwork.chainId).trim()
        }
    }
}
