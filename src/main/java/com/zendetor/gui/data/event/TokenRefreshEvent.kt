package com.zendetor.gui.data.event

import androidx.annotation.Keep

/**
 * The token list changed; the Tokens tab reloads.
 */
@Keep
class TokenRefreshEvent
