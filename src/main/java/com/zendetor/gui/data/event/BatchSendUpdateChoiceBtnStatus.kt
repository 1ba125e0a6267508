package com.zendetor.gui.data.event

import androidx.annotation.Keep

/**
 * A batch choice changed; the choice screens recompute whether Send is enabled.
 */
@Keep
class BatchSendUpdateChoiceBtnStatus
