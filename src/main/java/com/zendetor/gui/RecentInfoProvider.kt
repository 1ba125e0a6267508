/*
 * Builds the "recent" address entry for the current chain type from a JSON preference. Its label
 * is the localized recent text plus a shortened address, followed by the contact name in
 * parentheses when the address book has one. The saved timestamp decides whether the entry is
 * returned at all. The returned entry carries 0L in place of that time.
 */
package com.zendetor.gui

import com.zendetor.gui.AmountFormatUtils.shortenAddressSafely
import android.text.TextUtils
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import com.blankj.utilcode.util.GsonUtils

internal object RecentInfoProvider {
    suspend fun getRecentInfo(): AddressEntry? {
        // The key is "recent_" plus the chain type, so each chain type keeps its own last entry.
        // The empty default is used when no setting exists.
        val s = PrefUtils.getSettingString(
            "recent_" + ParticleNetwork.getChainInfo().chainType,
            ""
        )
        // When Gson yields null for the stored string, nothing is looked up and null is returned.
        val fromJson = GsonUtils.fromJson(s, AddressEntry::class.java) ?: return null

        // The contact lookup is scoped by the wallet address (Tron form included), the chain type
        // and the saved address.
        val addressInfo: AddressInfo? = DBService.getAddressInfoDao().getAddressInfoByAddress(
            ParticleWallet.getWalletAddressWithTron(),
            ParticleNetwork.getChainInfo().chainType,
            fromJson.address
        )
        val entry = if (addressInfo != null) {
            // An empty contact name adds nothing. The label then ends with the shortened address
            // and a trailing space.
            val name =
                if (TextUtils.isEmpty(addressInfo.name)) "" else "(" + addressInfo.name + ")"
            AddressEntry(
                fromJson.address,
                0L,
                ParticleNetwork.getContext().getString(R.string.pn_recent) + ": " + shortenAddressSafely(
                    fromJson.address
                ) + " " + name
            )
        } else {
            AddressEntry(
                fromJson.address,
                0L,
                ParticleNetwork.getContext()
                    .getString(R.string.pn_recent) + ": " + shortenAddressSafely(fromJson.address)
            )
        }
        // Only entries saved within the last hour are shown
        val now = (System.currentTimeMillis() - fromJson.currTime) / 1000
        // currTime is in milliseconds, as the savers store it: saved 3599 s ago is shown, 3600 s is not.
        return if (now < 3600) {
            entry
        } else null
    }
}
