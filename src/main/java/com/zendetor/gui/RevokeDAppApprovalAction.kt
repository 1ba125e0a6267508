/*
 * Deletes the stored approved-address entry for the request's origin, then answers the request
 * with a response that has no payload. It suspends during the database delete, so it must run
 * inside a coroutine.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData

class RevokeDAppApprovalAction(val request: RequestData, private val responder: DAppWebResponder) {
    suspend fun revoke() {
        DBService.kvDao.deleteItem(KVType.DeepBrowserApprovedAddress.value, request.origin)

        val responseData = ResponseData(
            request.id, null
        )
        val responseString: String = responder.gson.toJson(responseData)
        responder.postResponse(request, responseString)
    }
}
