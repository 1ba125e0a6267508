package com.zendetor.gui

import androidx.annotation.Keep

@Keep
enum class SupportChainType {
    /**
     * isEvm and isSol are exact matches; EVMSOL satisfies neither.
     */
    EVM,
    SOL,
    EVMSOL;

    fun isEvm() = this == EVM
    fun isSol() = this == SOL
    fun isEvmSol() = this == EVMSOL
}
