package com.zendetor.gui

/**
 * Tells a name-service name (such as "alice.eth") from a plain address: names carry a dot,
 * addresses never do.
 */
object DomainUtils {
    fun isDomainName(text: String): Boolean = text.contains(".")
}

fun String.isDomainName(): Boolean = DomainUtils.isDomainName(this)
