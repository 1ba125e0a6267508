/*
 * Retrofit interface with two suspending GET calls. One fetches the dapps list. The other fetches
 * a user's simple info, with the project app UUID in the path and the token in the query.
 */
package com.zendetor.gui

import com.zendetor.base.model.SecurityAccountResp
import com.zendetor.gui.api.data.DAppsItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DAppsApi {

    @GET("/dapps")
    suspend fun getDApps(): List<DAppsItem>?

    @GET("/apps/{projectAppUuid}/user-simple-info")
    suspend fun getUserSimpleInfo(
        @Path("projectAppUuid") projectAppUuid: String,
        @Query("token") token: String
    ): SecurityAccountResp?
}
