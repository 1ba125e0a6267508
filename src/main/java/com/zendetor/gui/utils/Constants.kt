/*
 * Shared constants: intent extra keys and activity result codes for the scan, search, chain
 * change, address book and fee-quote screens, plus token and chain values and feature-config
 * preference keys.
 */
package com.zendetor.gui.utils

import androidx.annotation.Keep

@Keep
object Constants {

    const val QR_SCAN_RESULT = "QR_SCAN_RESULT"
    /**
     * SEARCH_HISTORY_RESULT_OK is also 200, so a receiver that handles both results must tell them
     * apart by request code or extra key.
     */
    const val SEARCH_ITEM_RESULT_OK = 200
    const val SEARCH_ITEM_SWAP_RESULT_OK = 300
    const val SEARCH_ITEM_RESULT = "SEARCH_ITEM_RESULT"
    const val CHAIN_CHANGE_RESULT_OK = 400
    const val CHAIN_CHANGE_CHAIN_NAME_RESULT = "CHAIN_CHANGE_CHAIN_NAME_RESULT"
    const val CHAIN_CHANGE_CHAIN_ID_RESULT = "CHAIN_CHANGE_CHAIN_ID_RESULT"
    const val ChoiceERC4337FeeQuoteInfo = "ChoiceERC4337FeeQuoteInfo"
    /**
     * The fee-choice codes are not in order: TokenPaid is 503 and FeeQuotesNO is 502, so match
     * them by name, not by range.
     */
    const val ChoiceERC4337NativePaid = 500
    const val ChoiceERC4337Gasless = 501
    const val ChoiceERC4337TokenPaid = 503
    const val ChoiceERC4337FeeQuotesNO = 502
    const val ADDRESS_BOOK_ITEM_RESULT_OK = 201
    const val ADDRESS_BOOK_ITEM_RESULT = "ADDRESS_BOOK_ITEM_RESULT"
    const val PRIVATE_KEY_LOGIN_CHAIN_ISEVM = "PRIVATE_KEY_LOGIN_CHAIN_ISEVM"
    const val PRIVATE_KEY_LOGIN_CHAIN_WALLET = "PRIVATE_KEY_LOGIN_CHAIN_WALLET"

    const val SEARCH_HISTORY_RESULT_OK = 200
    const val SEARCH_HISTORY_RESULT_DATA = "SEARCH_HISTORY_RESULT_DATA"

    /**
     * These are not const, so Java callers reach them through getters on the object instance
     * instead of inlined literals.
     */
    val NATIVE = "native"
    val solAddress = "So11111111111111111111111111111111111111112"
    val evmAddress = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
    val NATIVE_ZERO = "0x0000000000000000000000000000000000000000"
    /**
     * solFree times 10 to the solDecimals power gives solFreeAmount: 0.000005 × 10^9 = 5000 base
     * units.
     */
    val solDecimals = 9
    val solFree = 0.000005
    val solFreeAmount = 5000
    val maxTime = 9000000000000L
    val isFromBrowser = "isFromBrowser"
    val ethDecimals = 18
    val solGweiDecimals = 9

    val separateTitleAdded = 10
    val separateTitleNotAdded = 20

    // particle feature config
    val KEY_DISABLE_BRIDGE = "KEY_DISABLE_BRIDGE"
    val KEY_DISABLE_PAY = "KEY_DISABLE_PAY"
    val KEY_SHOW_TEST_NETWORK = "KEY_SHOW_TEST_NETWORK"
    val KEY_DISABLE_SWAP = "KEY_DISABLE_SWAP"
    val KEY_ENABLE_PARTICLE_CONNECT = "KEY_ENABLE_PARTICLE_CONNECT"
    val KEY_ENABLE_DEEP_BROWSER = "KEY_ENABLE_DEEPBROWSER"
    val KEY_WALLET_INFO = "KEY_WALLET_INFO"

    val PREF_HIDE_MANAGE_WALLET = "PREF_HIDE_MANAGE_WALLET"
    val PREF_HIDE_CHANGE_CHAIN = "PREF_HIDE_CHANGE_CHAIN"
}
