/*
 * Holds a throwable and prints its stack trace to standard error.
 */
package com.zendetor.gui

class ErrorPrinter(private val error: Throwable) {
    fun printError() {
        error.printStackTrace()
    }
}
