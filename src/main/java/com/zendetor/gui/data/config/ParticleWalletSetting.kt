/*
 * Keeps process-wide wallet display settings as mutable state on one shared object. Address lists
 * choose which tokens and NFTs are shown or given priority, and flags hide or show parts of the
 * UI. Each list has a derived boolean that is true only when the list is non-empty. Each flag can
 * be changed either through its method or by assigning its public var directly, and its getter
 * reads that same field.
 */
package com.zendetor.gui.data.config

import androidx.annotation.Keep
import com.zendetor.base.model.WCPeerMeta

@Keep
object ParticleWalletSetting {

    /**
     * The declared type is a read-only List, so callers replace the whole list rather than add to
     * it.
     */
    var displayTokenAddresses: List<String> = ArrayList()

    var displayNFTContractAddresses: List<String> = ArrayList()

    var priorityTokenAddresses: List<String> = ArrayList()

    var priorityNFTContractAddresses: List<String> = ArrayList()

    val isDisplayTokenAddress: Boolean
        get() = !displayTokenAddresses.isEmpty()

    val isDisplayNFTContractAddress: Boolean
        get() = !displayNFTContractAddresses.isEmpty()

    val isPriorityTokenAddress: Boolean
        get() = !priorityTokenAddresses.isEmpty()

    val isPriorityNFTContractAddress: Boolean
        get() = !priorityNFTContractAddresses.isEmpty()

    var manageWalletHidden = false

    fun showManageWallet(isShow: Boolean) {
        // Stores the inverse, so showManageWallet(false) sets manageWalletHidden to true.
        manageWalletHidden = !isShow
    }

    val isManageWalletHidden: Boolean
        get() = manageWalletHidden


    var showTestNetwork = false

    fun showTestNetworks(isShow: Boolean) {
        showTestNetwork = isShow
    }

    val isShowTestNetwork: Boolean
        get() = showTestNetwork

    var hideMainBackIcon = false

    /**
     * No method here clears this flag, but the public var can still be set back to false.
     */
    fun hideMainBackIcon() {
        hideMainBackIcon = true
    }

    val isHideMainBackIcon: Boolean
        get() = hideMainBackIcon

    var hideLanguage = false

    fun showLanguage() {
        hideLanguage = false
    }

    fun hideLanguage() {
        hideLanguage = true
    }

    val isHideLanguage: Boolean
        get() = hideLanguage

    var hideAppearance = false

    fun showAppearance() {
        hideAppearance = false
    }

    fun hideAppearance() {
        hideAppearance = true
    }

    val isHideAppearance: Boolean
        get() = hideAppearance

    var isSupportedAddToken = true

    var isHideSuspiciousToken = false

    var isHideSuspiciousNFT = false

    var walletIcon: String? = null
    /**
     * Non-null by default, so a preset peer value exists until a caller sets it to null or
     * replaces it.
     */
    var wcPeerMeta: WCPeerMeta? = WCPeerMeta("", "Demo Wallet", "https://connect.wallet.example/icons/512.png", "https://wallet.example")
}
