package com.zendetor.gui.data.event

import androidx.annotation.Keep

/**
 * A batch send went through; the home refreshes.
 */
@Keep
class BatchSendSuccessEvent
