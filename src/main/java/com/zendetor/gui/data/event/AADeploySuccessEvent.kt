/*
 * Event object carrying the transaction id of a successful deployment.
 */
package com.zendetor.gui.data.event

import androidx.annotation.Keep

@Keep
data class AADeploySuccessEvent(
    val transId: String
)
