package com.zendetor.gui

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * Supplies a client whose per-host request limit equals the dispatcher's overall limit.
 */
object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .dispatcher(Dispatcher().apply {
                maxRequestsPerHost = maxRequests // allow as many requests per host as in total
            })
            .build()
    }

}
