package com.zendetor.gui

/**
 * The recent-recipient entry saved by the send screens is a RecentAddress.
 */
typealias AddressEntry = RecentAddress
