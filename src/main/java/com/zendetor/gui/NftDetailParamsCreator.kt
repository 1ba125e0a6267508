/*
 * Rebuilds NftDetailParams from a parcel by reading three strings in the order they were written.
 * newArray returns an all-null array of the requested size.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.nft_detail.NftDetailParams

class NftDetailParamsCreator : Parcelable.Creator<NftDetailParams> {
    override fun newArray(size: Int): Array<NftDetailParams?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): NftDetailParams {
        return NftDetailParams(parcel.readString(), parcel.readString(), parcel.readString())
    }
}
