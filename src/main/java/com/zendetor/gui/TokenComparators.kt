/*
 * Sort orders for token lists: native tokens come first, then tokens with the larger value, where
 * value is the amount scaled by decimals times the rate, and a missing rate counts as zero.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.base.isEvmNativeAddress
import java.math.BigDecimal
import java.util.Comparator

object TokenComparators {
    /**
     * When both tokens or neither are native, the comparison falls through to value. Ties then go
     * to the larger raw amount, then to the earlier updateTime; times 100 and 200 give -100, so t1
     * sorts first.
     */
    val tokenInfoComparator: Comparator<TokenInfoJoinSplTokenRates> = Comparator { t1, t2 ->
        // 如果t1是原生代币而t2不是，则t1应该排在前面
        if (t1.tokenInfo.isNative && !t2.tokenInfo.isNative) {
            return@Comparator -1
        }
        // 如果t1不是原生代币而t2是，则t1应该排在后面
        else if (!t1.tokenInfo.isNative && t2.tokenInfo.isNative) {
            return@Comparator 1
        }
        val total1 = t1.tokenInfo.amount.toScaledDecimal(t1.tokenInfo.decimals)
            .multiply(BigDecimal.valueOf(t1.rate ?: 0.0))
        val total2 = t2.tokenInfo.amount.toScaledDecimal(t2.tokenInfo.decimals)
            .multiply(BigDecimal.valueOf(t2.rate ?: 0.0))
        // The arguments are reversed to sort in descending order: values 5 and 3 give
        // 3.compareTo(5) = -1, so the richer t1 sorts first.
        var result = total2.compareTo(total1)
        if (result == 0) {
            result = t2.tokenInfo.amount.compareTo(t1.tokenInfo.amount)
            if (result == 0) {
                return@Comparator (t1.tokenInfo.updateTime - t2.tokenInfo.updateTime).toInt()
            }
        }
        result
    }
    /**
     * Uses the same rules for bridge tokens, with native status judged by address. Ties on value
     * compare both amounts scaled by b1's decimals, and there is no time tie-break.
     */
    val bridgeTokenComparator: Comparator<BridgeSupportedToken> = Comparator { b1, b2 ->
        // 如果b1是原生代币而b2不是，则b1应该排在前面
        if (b1.address.isEvmNativeAddress() && !b2.address.isEvmNativeAddress()) {
            return@Comparator -1
        }
        // 如果b1不是原生代币而b2是，则b1应该排在后面
        else if (!b1.address.isEvmNativeAddress() && b2.address.isEvmNativeAddress()) {
            return@Comparator 1
        }
        val total1 = b1.amount.toScaledDecimal(b1.decimals)
            .multiply(BigDecimal.valueOf(b1.rate ?: 0.0))
        val total2 = b2.amount.toScaledDecimal(b2.decimals)
            .multiply(BigDecimal.valueOf(b2.rate ?: 0.0))
        var result = total2.compareTo(total1)
        if (result == 0) {
            result = b2.amount.toScaledDecimal(b1.decimals).compareTo(b1.amount.toScaledDecimal(b1.decimals))
        }
        result
    }
}
