/*
 * Rebuilds SwapConfig from a parcel by reading three strings in write order, and makes null-filled
 * arrays of the requested size.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.swap.SwapConfig

class SwapConfigCreator : Parcelable.Creator<SwapConfig> {

    override fun createFromParcel(parcel: Parcel): SwapConfig {
        return SwapConfig(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<SwapConfig?> {
        return arrayOfNulls(size)
    }
}
