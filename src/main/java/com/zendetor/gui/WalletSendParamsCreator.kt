/*
 * Rebuilds WalletSendParams from a Parcel by reading two strings and then a serialized BigInteger;
 * the writer must use that same order.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.send.WalletSendParams
import java.math.BigInteger

class WalletSendParamsCreator : Parcelable.Creator<WalletSendParams?> {
    override fun newArray(size: Int): Array<WalletSendParams?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): WalletSendParams {
        // A null serializable makes the BigInteger cast throw.
        return WalletSendParams(
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigInteger
        )
    }
}
