/*
 * Deletes the address-book entry being edited for the current wallet and chain type, then closes
 * the editing activity.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

class DeleteAddressCoroutine(val activity: NewOrEditAddressActivity) {
    suspend operator fun invoke() {
        DBService.getAddressInfoDao().deleteAddressInfoByAddress(
            ParticleWallet.walletAddress,
            ParticleNetwork.getChainInfo().chainType,
            activity.editingAddress!!.address)
        // Finishing only after the delete returns keeps the screen open if the deletion throws.
        activity.finish()
    }
}
