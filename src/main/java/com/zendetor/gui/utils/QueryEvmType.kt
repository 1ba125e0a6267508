/*
 * Pairs each EVM query kind with the lowercase string value it carries.
 */
package com.zendetor.gui.utils

import androidx.annotation.Keep

@Keep
enum class QueryEvmType(val value: String) {
    Address("address"),
    Tx("tx"),
    ;
}
