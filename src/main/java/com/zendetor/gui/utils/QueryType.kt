/*
 * Pairs each query kind with the lowercase string value it carries.
 */
package com.zendetor.gui.utils

import androidx.annotation.Keep

@Keep
enum class QueryType(val value: String) {
    Account("account"),
    Tx("tx"),
    ;

}
