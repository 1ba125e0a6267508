package com.zendetor.gui.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.gui.EvmGasParamsCreator
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

/**
 * Gas settings of an EVM transaction: the estimate tiers, the gas limit, the native coin's fiat
 * rate, the chosen mode and, for a custom choice, the chosen fees.
 */
class EvmGasParams(
    val gasResult: EvmGasResult,
    val gasLimit: Int,
    val rate: Double,
    val mode: GasFeeMode,
    val evmGasInfo: EvmGasInfo? = null,
    val editMode: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    // Same order as EvmGasParamsCreator reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(gasResult, flags)
        dest.writeInt(gasLimit)
        dest.writeDouble(rate)
        dest.writeString(mode.name)
        dest.writeParcelable(evmGasInfo, flags)
        dest.writeInt(editMode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvmGasParams> = EvmGasParamsCreator()
    }
}
