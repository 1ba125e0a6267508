/*
 * Forwards to host.ensureSeparateAddress with argument 0 and returns its untyped result.
 */
package com.zendetor.gui

internal object AddressCheckSuspendContinuation {

    suspend fun resume(host: SeparateAddressChecker): Any? {
        return host.ensureSeparateAddress(0)
    }

}
