// Stand-in for solanaj's org.p2p.solanaj.core.ITransactionData (not in the served solanaj 1.27.3):
// a transaction that can be handed to a connect adapter as one string.
package org.p2p.solanaj.core

interface ITransactionData {
    /** "0x" followed by the hex of the UTF-8 JSON of the transaction fields. */
    fun encode(): String
}
