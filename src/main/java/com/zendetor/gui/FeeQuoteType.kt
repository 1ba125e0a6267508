package com.zendetor.gui

/**
 * How an ERC-4337 operation's fee is paid: by the gasless paymaster, in the native coin, or in a
 * token through the token paymaster.
 */
enum class FeeQuoteType {
    Gasless, Native, Token
}
