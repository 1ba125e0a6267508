/*
 * Builds a new FiatCurrencyListAdapter on every call; nothing is cached or shared.
 */
package com.zendetor.gui

object NewInstanceSupplier : Function0<FiatCurrencyListAdapter> {
    override fun invoke(): FiatCurrencyListAdapter {
        return FiatCurrencyListAdapter()
    }
}
