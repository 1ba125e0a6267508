/*
 * Carries an optional token address as a Parcelable payload between screens.
 */
package com.zendetor.gui.ui.receive

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReceiveData(
    val tokenAddress: String?,
) : Parcelable
