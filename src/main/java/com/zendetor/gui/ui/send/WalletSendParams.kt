/*
 * Groups a token address, a recipient address and an amount for the send flow. The amount defaults
 * to zero, and every field can be reassigned.
 */
package com.zendetor.gui.ui.send

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import java.math.BigInteger

@Keep
@Parcelize
data class WalletSendParams(
    var tokenAddress: String?,
    var toAddress: String?,
    var toAmount: BigInteger = BigInteger.valueOf(0),
) : Parcelable
