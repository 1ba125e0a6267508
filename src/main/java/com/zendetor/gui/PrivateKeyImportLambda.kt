/*
 * Imports a wallet from text typed into PrivateKeyLoginActivity and hands the resulting WalletInfo
 * back to the caller as the activity result. The input is read as a mnemonic or a private key and
 * checked against stored addresses. It is then built into an EVM or Solana wallet record, and the
 * wallet chain is set from it. Every failure shows an error toast. The loading dialog is hidden on
 * every path, including the early returns.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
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

// 导入钱包协程，结束时关闭加载框
suspend fun PrivateKeyLoginActivity.importWallet(input: String) {
    try {
        // 包含空格按助记词导入，否则按私钥导入
        val account = if (input.contains(" ")) {
            getAdapter().importWalletFromMnemonic(input)
        } else {
            getAdapter().importWalletFromPrivateKey(input)
        }
        // A null account means the adapter could not import the input, so the generic import error
        // is shown and nothing is stored or returned.
        if (account == null) {
            ToastyUtil.showError(getString(R.string.pn_import_wallet_error_tips))
            return
        }
        val address = account.publicAddress
        // The duplicate check is keyed by "EVMConnect" or "SolanaConnect" depending on isEvm, so
        // only an address already stored under that same key is rejected.
        if (DBService.walletInfoDao.isAddressExist(address, if (isEvm) MobileWCWalletName.EVMConnect.name else MobileWCWalletName.SolanaConnect.name)) {
            ToastyUtil.showError(getString(R.string.pn_address_exist))
            return
        }
        val secret = binding.etPrivateKey.text.toString().trim()
        // EVM wallets take the current chain only when it is an EVM chain, otherwise Ethereum; for
        // example, with Solana current, the record gets Ethereum's name and id.
        val walletInfo =  if (isEvm) {
            WalletInfo.createETHImportWallet(
                address,
                (if (ParticleNetwork.getChainInfo().isEvmChain()) ParticleNetwork.getChainInfo() else ChainInfo.ethereum).name,
                (if (ParticleNetwork.getChainInfo().isEvmChain()) ParticleNetwork.getChainInfo() else ChainInfo.ethereum).id,
                1,
                secret
            )
        } else {
            WalletInfo.createSOLImportWallet(
                address,
                ChainInfo.solana.name,
                ChainInfo.solana.id,
                1,
                secret
            )
        }
        walletInfo.name = binding.etWalletName.text.toString().trim()
        WalletUtils.setWalletChain(walletInfo)
        syncSmartAddress(address)
        val intent = Intent()
        // The caller reads the new wallet from the result intent under this key.
        intent.putExtra(Constants.PRIVATE_KEY_LOGIN_CHAIN_WALLET, walletInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    } catch (e: WalletImportedException) {
        e.printStackTrace()
        ToastyUtil.showError(R.string.pn_address_exist)
    } catch (e: Exception) {
        e.printStackTrace()
        ToastyUtil.showError(getString(R.string.pn_import_wallet_error_tips))
    } finally {
        LoadingDialog.hide()
    }
}
