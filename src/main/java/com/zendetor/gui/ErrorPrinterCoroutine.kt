/*
 * Suspend function that only prints the throwable's stack trace and never actually suspends.
 */
package com.zendetor.gui

suspend fun printError(error: Throwable) {
    error.printStackTrace()
}
