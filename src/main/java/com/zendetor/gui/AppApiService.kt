/*
 * Declares the Retrofit endpoints that list dapps and fetch a user's simple account info for a
 * project app, using a token passed as a query parameter.
 */
package com.zendetor.gui

import com.zendetor.base.model.SecurityAccountResp
import com.zendetor.gui.api.data.DAppsItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppApiService {
    @GET("/dapps")
    suspend fun getDapps(): List<DAppsItem>?

    @GET("/apps/{projectAppUuid}/user-simple-info")
    suspend fun getUserSimpleInfo(
        @Path("projectAppUuid") projectAppUuid: String,
        @Query("token") token: String
    ): SecurityAccountResp
}
