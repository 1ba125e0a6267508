/*
 * Prepares a swap's approval transaction and then either requests fee quotes or sends the
 * transaction, depending on AA mode. In AA mode, run encodes the approval as an EIP-1559 or legacy
 * transaction for the current chain and appends it to the activity's list. It then calls
 * fetchFeeQuotes, which stores the quotes on the activity and opens the fee choice screen.
 * Otherwise the wallet's connect adapter signs and sends the transaction and reports to
 * SwapTransactionCallback. Errors hide the loading dialog and show a toast.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

class SwapFeeCoroutine(
    private val activity: SwapActivity,
    private val approvedInfo: ApprovedInfo?
) {
    suspend fun run() {
        try {
            LoadingDialog.show(activity)

            if (ParticleNetwork.isAAModeEnable()) {
                // When approvedInfo is null, nothing is added, and quotes are requested for the
                // transactions the activity already holds.
                approvedInfo?.apply {
                    // tx!! throws if the approval has no transaction, and the catch below turns
                    // that into an error toast.
                    val data = tx!!.data
                    val to = tx!!.to
                    val value = tx!!.value
                    // The transaction type depends on whether the current chain supports EIP-1559.
                    val transaction = if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                        EIP1559TransactionData(
                            ParticleNetwork.chainId.toString().toHexStr(),
                            ParticleWallet.eoaPublicAddress,
                            to,
                            value,
                            data
                        )
                    } else {
                        LegacyTransactionData(
                            ParticleNetwork.chainId.toString().toHexStr(),
                            ParticleWallet.eoaPublicAddress,
                            to,
                            value,
                            data
                        )
                    }
                    // Transactions build up on the activity, and each run in this mode appends one
                    // more before quotes are requested.
                    activity.transactions.add(transaction.encode())
                }

                fetchFeeQuotes()
            } else {
                // On this path approvedInfo and its tx must be non-null, or the null assertions
                // throw into the catch.
                val evmTransaction = ChainRatesLoader.buildTransaction(
                    approvedInfo!!.tx!!.data,
                    approvedInfo.tx!!.to,
                    approvedInfo.tx!!.value,
                    null,
                    null
                )

                val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
                activity.connectAdapter = adapter
                // If no adapter is found for the wallet, the call is skipped and nothing here
                // hides the loading dialog.
                adapter?.signAndSendTransaction(
                    ParticleWallet.walletAddress,
                    evmTransaction,
                    SwapTransactionCallback(activity)
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(ex.message ?: activity.getString(R.string.pn_failed))
        }
    }

    /**
     * Has its own catch, so a failing quote request is reported the same way as failures in run.
     */
    private suspend fun fetchFeeQuotes() {
        try {
            ParticleNetwork.aaService.rpcGetFeeQuotes(
                ParticleWallet.eoaPublicAddress,
                activity.transactions
            ).also {
                if (it.isSuccess) {
                    activity.feeQuotes = it.result
                    activity.apply {
                        // On success the loading dialog is not hidden here, and the fee choice
                        // screen's result goes to launcherResult.
                        launcherResult.launch(AAFeeChoiceIntentFactory.createIntent(this, feeQuotes!!, null))
                    }
                } else {
                    // Failures hide the loading dialog; the message falls back to
                    // the generic string.
                    LoadingDialog.hide()
                    ToastyUtil.showError(
                        it.error?.message ?: activity.getString(R.string.pn_failed)
                    )
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(ex.message ?: activity.getString(R.string.pn_failed))
        }
    }
}
