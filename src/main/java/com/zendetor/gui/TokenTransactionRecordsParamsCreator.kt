/*
 * Parcelable creator that rebuilds TokenTransactionRecordsParams from one string read from the
 * parcel. newArray returns an all-null array of the requested size.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams

class TokenTransactionRecordsParamsCreator : Parcelable.Creator<TokenTransactionRecordsParams> {

    override fun newArray(size: Int): Array<TokenTransactionRecordsParams?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): TokenTransactionRecordsParams =
        TokenTransactionRecordsParams(parcel.readString())
}
