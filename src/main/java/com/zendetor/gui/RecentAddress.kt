/*
 * Value holder for a recently used address with a timestamp and a formatted form; equality and
 * hashing use all three fields.
 */
package com.zendetor.gui

class RecentAddress(
    val address: String,
    val currTime: Long,
    val formatAddress: String,
) {
    override fun toString(): String {
        return "RecentAddress(currTime=$currTime, address=$address, formatAddress=$formatAddress)"
    }

    /**
     * Folds currTime, address, then formatAddress with multiplier 31, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = currTime.hashCode()
        result = result * 31 + address.hashCode()
        return result * 31 + formatAddress.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentAddress) return false
        if (currTime != other.currTime) return false
        if (address != other.address) return false
        if (formatAddress != other.formatAddress) return false
        return true
    }
}
