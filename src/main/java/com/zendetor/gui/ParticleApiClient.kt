/*
 * Builds a single shared Retrofit API service whose HTTP client sends basic authentication made
 * from the project UUID and client ID.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.interceptor.BasicAuthInterceptor
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.NetworkUtil

@Suppress("UNCHECKED_CAST")
abstract class ParticleApiClient {
    companion object {

        /**
         * Built when the companion is first accessed, so ParticleNetwork must already hold the
         * project credentials by then; they are read once and not refreshed.
         */
        val api: AppApiService = NetworkUtil.getRetrofit(
            "https://api.wallet-service.example",
            NetworkUtil.okHttpClient.newBuilder().addInterceptor(
                BasicAuthInterceptor(
                    ParticleNetwork.getProjectUUID(),
                    ParticleNetwork.getProjectClientID()
                )
            ).build()
        ).create(AppApiService::class.java)
    }
}
