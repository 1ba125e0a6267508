/*
 * Data row for a manage-wallet list: an item type, plus an optional display name and an optional
 * stored wallet.
 */
package com.zendetor.gui.ui.setting.manage_wallet.model

import androidx.annotation.Keep

import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.ManageWalletItemType

@Keep
data class ManageWalletItem(
    val itemType: ManageWalletItemType,
    val name: String? = null,
    val walletInfo: WalletInfo? = null
)
