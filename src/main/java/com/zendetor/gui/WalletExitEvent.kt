package com.zendetor.gui

/**
 * The wallet was removed or logged out; the wallet screens close.
 */
class WalletExitEvent
