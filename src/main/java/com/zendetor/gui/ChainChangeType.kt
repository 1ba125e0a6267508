package com.zendetor.gui

/**
 * Why the chain picker is opened: to change the wallet's chain, or to pick a chain for swap.
 * Passed as the "ChainChangeType" extra/argument.
 */
enum class ChainChangeType {
    CHANGE,
    SWAP
}
