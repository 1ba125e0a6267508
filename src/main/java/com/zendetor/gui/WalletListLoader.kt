/*
 * Reads the connected wallets from the wallet database and hands them to the address book
 * fragment's adapter, choosing the query by chain family and narrowing the list further on Tron.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookWalletFragment

// Loads the connected wallets for the current chain into the address book wallet list
class WalletListLoader(private val fragment: AddressBookWalletFragment) {

    suspend fun load() {
        val walletNames = MobileWCWalletName.values().toList()
        // Non-EVM chains query a fixed list of four names, while EVM chains query every
        // MobileWCWalletName except SolanaConnect and Phantom through the sort-key query.
        val walletInfoList = if (!ParticleNetwork.isEvmChain()) {
            DBService.getWalletInfoDao().getConnectWallet(listOf("Particle", "AuthCore", "SolanaConnect", "Phantom"))
        } else {
            DBService.getWalletInfoDao().getConnectWalletBySortKey(
                walletNames.filter {
                    it.name != "SolanaConnect" && it.name != "Phantom"

                }.map { it.name }
            )
        }
        fragment.walletAdapter.apply {
            // On Tron only Particle and AuthCore entries are kept, and the names are matched
            // case-insensitively.
            if (ParticleNetwork.getChainInfo().isTron()) {
                fragment.walletAdapter.items = walletInfoList.filter {
                    it.walletName.equals("Particle", true) || it.walletName.equals("AuthCore", true)
                }
            } else {
                fragment.walletAdapter.items = walletInfoList
            }
            notifyDataSetChanged()
        }

        fragment.walletAdapter.notifyDataSetChanged()

    }

}
