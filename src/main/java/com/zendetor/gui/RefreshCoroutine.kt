/*
 * Records in `PasswordStatusStore` that passwords have been set.
 */
package com.zendetor.gui

private suspend fun refresh() {
    PasswordStatusStore.markPasswordsSet()
}
