/*
 * Rebuilds EvmGasParams from a Parcel by reading six values in a fixed order, which has to match
 * the order in which they were written.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class EvmGasParamsCreator : Parcelable.Creator<EvmGasParams> {
  override fun newArray(size: Int): Array<EvmGasParams?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(`in`: Parcel): EvmGasParams {
    // A missing gas result or mode string throws, but the gas info may be null. The mode is read
    // as an enum name, so an unknown name throws from valueOf.
    return EvmGasParams(
      `in`.readParcelable<EvmGasResult>(EvmGasParams::class.java.classLoader)!!,
      `in`.readInt(),
      `in`.readDouble(),
      GasFeeMode.valueOf(`in`.readString()!!),
      `in`.readParcelable<EvmGasInfo>(EvmGasParams::class.java.classLoader),
      `in`.readInt()
    )
  }
}
