/*
 * Event object carrying the ConnectError reported when a deployment fails.
 */
package com.zendetor.gui.data.event

import androidx.annotation.Keep
import com.connect.common.model.ConnectError

@Keep
data class AADeployFailedEvent(
    val error: ConnectError
)
