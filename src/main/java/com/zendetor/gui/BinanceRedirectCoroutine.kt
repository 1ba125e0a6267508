/*
 * Asks the common API for a redirect deep link for the searched token and wallet, then opens it in
 * another app. Each failure ends in an error toast or a logged exception, and the finally block
 * hides the loading dialog on every path.
 */
package com.zendetor.gui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zendetor.api.getCommonApi
import com.zendetor.api.infrastructure.net.data.BinanceRedirectReq
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

suspend fun binanceRedirect(fragment: WalletReceiveFragment) {
    try {
        // A null searchItem or walletAddress throws here or below; the outer catch then shows the
        // error toast.
        val searchAddress = fragment.searchItem!!
        // The native token is sent as NATIVE_ZERO; on Tron chains other addresses go in base58
        // form.
        val fetchAddress = if (searchAddress == Constants.NATIVE) {
            Constants.NATIVE_ZERO
        } else {
            if (ParticleNetwork.getChainInfo().isTron()) {
                searchAddress.toTronBase58()
            } else {
                searchAddress
            }
        }
        val redirectResponse = ParticleNetwork.getCommonApi().particleBinanceRedirectUrl(
            BinanceRedirectReq(
                ParticleNetwork.getProjectAppUUID(),
                ParticleNetwork.getChainId(),
                fetchAddress,
                fragment.walletAddress!!,
            )
        )
        if (TextUtils.isEmpty(redirectResponse.androidDeepLink)) {
            ToastyUtil.showError(fragment.getString(R.string.pn_binance_temporarily_unavailable))
            return
        }
        // A failed launch, such as no app handling the link, is only logged and shows no toast.
        try {
            fragment.requireActivity().startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = (Uri.parse(redirectResponse.androidDeepLink))
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ToastyUtil.showError(fragment.getString(R.string.pn_binance_temporarily_unavailable))
    } finally {
        LoadingDialog.hide()
    }
}
