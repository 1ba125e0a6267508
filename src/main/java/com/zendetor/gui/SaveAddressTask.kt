package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

suspend fun saveAddressTask(activity: NewOrEditAddressActivity,name: String, address:String) {

        val chainType = ParticleNetwork.getChainInfo().chainType
        val now = System.currentTimeMillis()
        // An edit keeps the earlier record's create_at in this slot, and a new entry uses the
        // current time.
        val createdAt = activity.editingAddress?.create_at ?: now
        // A changed address would otherwise leave the old row in place next to the new one.
        if (activity.isEditMode && activity.editingAddress!!.address != address) {
            //change address，delete ori address
            DBService.getAddressInfoDao().deleteAddressInfoByAddress(
                ParticleWallet.getWalletAddressWithTron(), ParticleNetwork.getChainInfo().chainType, activity.editingAddress!!.address)
        }

        val addressInfo = AddressInfo(
            ParticleWallet.getWalletAddressWithTron(), chainType, address, name, createdAt, now, 0
        )
        DBService.getAddressInfoDao().insert(addressInfo)
        // The screen closes only after the insert has returned.
        activity.finish()
    }
