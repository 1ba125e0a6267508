package com.zendetor.gui

/**
 * Where the receive sheet was opened from; from a token's detail the token is fixed.
 */
enum class ReceiveEntryPoint { NONE, TOKEN_DETAIL }
