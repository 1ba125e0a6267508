// Stand-in for the outside module com.zendetor.api: kinds of key/value rows.
package com.zendetor.api.infrastructure.db.dao

enum class KVType(@get:JvmName("valueString") val value: String) {
    SearchHistory("search_history"),
    DeepBrowserApprovedAddress("deep_browser_approved_address"),
    DappApprovedSessionId("dapp_approved_session_id"),
    HasSetPaymentPassword("has_set_password");

    fun getValue(): String = value
}
