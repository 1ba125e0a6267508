/*
 * Wraps a token address so it can travel as a Parcelable intent extra.
 */
package com.zendetor.gui.ui.token_detail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TokenTransactionRecordsParams(
    var tokenAddress: String
): Parcelable
