package com.zendetor.gui.data.event

import androidx.annotation.Keep

/**
 * AA mode was turned on or off; the home reloads its tabs.
 */
@Keep
class AAModeChangeEvent
