/*
 * Mutable navigation metadata: target path, an extras Bundle and intent flags defaulting to zero.
 */
package com.zendetor.gui.router

import android.os.Bundle
import androidx.annotation.Keep

@Keep
data class RouterMeta(
    val path: RouterPath,
    var bundle: Bundle = Bundle(),
    var flags: Int = 0
)
