/*
 * Rebuilds a ReceiveData from one string read from the parcel; newArray returns a null-filled
 * array of the requested size.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable

import com.zendetor.gui.ui.receive.ReceiveData

class ReceiveDataCreator : Parcelable.Creator<ReceiveData> {
    override fun newArray(size: Int): Array<ReceiveData?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): ReceiveData {
        return ReceiveData(parcel.readString())
    }
}
