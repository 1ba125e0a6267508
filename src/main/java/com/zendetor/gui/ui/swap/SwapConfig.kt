/*
 * Holds the values a swap screen opens with. The source token defaults to the native token, and
 * the target token and amount default to empty strings.
 */
package com.zendetor.gui.ui.swap

import android.os.Parcelable
import androidx.annotation.Keep
import com.zendetor.gui.utils.Constants
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SwapConfig(
    val fromTokenAddress: String = Constants.NATIVE,
    val toTokenAddress: String = "",
    val fromTokenUIAmount: String = ""
) : Parcelable
