// Stand-in for the wallet web service (https://api.wallet-service.example) that the gui's ParticleApiClient
// calls: a local HTTP server on 127.0.0.1 and an ephemeral port, serving GET /dapps (the list in
// wallet-service.json on the class path) and GET /apps/{projectAppUuid}/user-simple-info?token=... (the
// security flags of the signed-in AuthCore user whose session token is given).
// The host calls WalletServiceStandIn.start() before the client is first used; start() points
// NetworkUtil's Retrofit clients at this server.
package com.zendetor.walletservice

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zendetor.auth.AuthCore
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SecurityAccount
import com.zendetor.base.model.SecurityAccountResp
import com.zendetor.base.utils.NetworkUtil
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object WalletServiceStandIn {
    private val gson = Gson()
    private var server: HttpServer? = null

    private val data: JsonObject by lazy {
        val text = WalletServiceStandIn::class.java.classLoader!!.getResourceAsStream("wallet-service.json")!!
            .bufferedReader().use { it.readText() }
        gson.fromJson(text, JsonObject::class.java)
    }

    /** Base url of the running server, e.g. http://127.0.0.1:41234, or null when stopped. */
    @JvmStatic
    val baseUrl: String?
        get() = server?.let { "http://127.0.0.1:${it.address.port}" }

    /** Starts the server once and points the Retrofit clients at it; returns its base url. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl!! }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "wallet-service-stand-in").apply { isDaemon = true } }
        s.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                reply(ex, 500, error(500, e.message ?: e.toString()))
            }
        }
        s.start()
        server = s
        NetworkUtil.baseUrlOverride = baseUrl
        return baseUrl!!
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        NetworkUtil.baseUrlOverride = null
    }

    private val userInfoPath = Regex("^/apps/([^/]+)/user-simple-info/?$")

    private fun handle(ex: HttpExchange) {
        if (ex.requestMethod != "GET") return reply(ex, 405, error(405, "method not allowed"))
        if (ex.requestHeaders.getFirst("Authorization")?.startsWith("Basic ") != true) {
            return reply(ex, 401, error(401, "missing basic authorization"))
        }
        val path = ex.requestURI.path
        when {
            path == "/dapps" || path == "/dapps/" -> reply(ex, 200, gson.toJson(data.getAsJsonArray("dapps")))
            userInfoPath.matches(path) -> {
                val appUuid = userInfoPath.find(path)!!.groupValues[1]
                val expected = ParticleNetwork.getProjectAppUUID()
                if (expected.isNotEmpty() && appUuid != expected) return reply(ex, 404, error(404, "unknown app $appUuid"))
                val token = query(ex)["token"]
                val user = AuthCore.getUserInfo()
                if (token.isNullOrEmpty() || user == null || user.token != token) return reply(ex, 401, error(401, "invalid token"))
                val account = user.securityAccount
                reply(ex, 200, gson.toJson(SecurityAccountResp(SecurityAccount(
                    email = account.email ?: user.email,
                    hasSetPaymentPassword = account.hasSetPaymentPassword,
                    hasSetMasterPassword = account.hasSetMasterPassword,
                ))))
            }
            else -> reply(ex, 404, error(404, "not found: $path"))
        }
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = if ('=' in it) it.substringBefore('=') to it.substringAfter('=') else it to ""
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun error(code: Int, message: String) = gson.toJson(mapOf("error_code" to code, "message" to message))

    private fun reply(ex: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
