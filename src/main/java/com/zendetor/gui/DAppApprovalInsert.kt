package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData

suspend fun dAppApprovalInsert(request: RequestData) {
    val kvDao = DBService.getKvDao()
    // In AA mode the chain id is appended to the key, as the approval checks read it. The
    // current time is stored with the origin.
    kvDao.insert(
        KeyValue(
            if (ParticleNetwork.isAAModeEnable()) KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId() else KVType.DeepBrowserApprovedAddress.value,
            request.origin,
            System.currentTimeMillis()
        )
    )
}
