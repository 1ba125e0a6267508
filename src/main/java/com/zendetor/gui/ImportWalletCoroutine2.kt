/*
 * Imports a wallet from what the user typed in PrivateKeyLoginActivity, as a mnemonic or a private
 * key, and rejects addresses already stored under the same wallet name. It then builds an EVM or
 * Solana WalletInfo, sets it as the current chain wallet and returns it as the activity result.
 * run suspends and uses the activity's adapter, binding and result, so the activity must still be
 * alive while it runs.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import com.connect.common.model.Account
import com.connect.common.model.WalletImportedException
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import network.particle.chains.ChainInfo

internal class ImportWalletCoroutine2(
    private val input: String,
    private val activity: PrivateKeyLoginActivity
) {

    suspend fun run() {
        try {
            // Input containing spaces is treated as a mnemonic phrase
            val account: Account? = when {
                input.contains(" ") -> {
                    activity.getAdapter().importWalletFromMnemonic(input)
                }
                else -> {
                    activity.getAdapter().importWalletFromPrivateKey(input)
                }
            }
            // A null account means the adapter produced no wallet, so the generic import error is
            // shown and nothing is stored.
            if (account == null) {
                ToastyUtil.showError(activity.getString(R.string.pn_import_wallet_error_tips))
                return
            }
            val address: String = account.publicAddress
            val walletName = if (activity.isEvm) {
                MobileWCWalletName.EVMConnect.name
            } else {
                MobileWCWalletName.SolanaConnect.name
            }
            // The duplicate check is per address and wallet name, so one address can exist once
            // under EVM and once under Solana.
            val isImported = DBService.walletInfoDao.isAddressExist(address, walletName)

            if (isImported) {
                ToastyUtil.showError(activity.getString(R.string.pn_address_exist))
                return
            }
            // The stored secret is read again from the text field and trimmed, not taken from
            // input.
            val privateKey = activity.binding.etPrivateKey.text.toString().trim()
            val walletInfo = if (activity.isEvm) {
                // The current chain is used only when it is an EVM chain; for example, a Solana
                // current chain yields an Ethereum wallet.
                var chain = ChainInfo.ethereum
                if (ParticleNetwork.getChainInfo().isEvmChain) {
                    chain = ParticleNetwork.getChainInfo()
                }
                WalletInfo.createETHImportWallet(
                    address,
                    chain.name,
                    chain.id,
                    1,
                    privateKey
                )
            } else {
                WalletInfo.createSOLImportWallet(
                    address,
                    ChainInfo.solana.name,
                    ChainInfo.solana.id,
                    1,
                    privateKey
                )
            }
            WalletUtils.setWalletChain(walletInfo)
            activity.syncSmartAddress(address)
            val returnIntent = Intent()
            returnIntent.putExtra(
                Constants.PRIVATE_KEY_LOGIN_CHAIN_WALLET,
                walletInfo
            )
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        } catch (ex: WalletImportedException) {
            ex.printStackTrace()
            ToastyUtil.showError(R.string.pn_address_exist)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ToastyUtil.showError(activity.getString(R.string.pn_import_wallet_error_tips))
        } finally {
            // Runs on every exit, including the early returns, so the loading dialog is always
            // hidden.
            LoadingDialog.hide()
        }
    }
}
