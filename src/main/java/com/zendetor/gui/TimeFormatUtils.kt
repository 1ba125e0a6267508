/*
 * Turns a Unix timestamp in seconds into "yyyy/MM/dd HH:mm:ss" text, using the device's default
 * time zone and locale.
 */
package com.zendetor.gui

object TimeFormatUtils {

    /**
     * The input must be in seconds: 1700000000 becomes 1700000000000 ms before formatting.
     */
    @JvmStatic
    fun formatTimestamp(timestamp: Long): String {
        // Convert the timestamp to milliseconds
        val timestampMillis = timestamp * 1000

        // Create a SimpleDateFormat instance with the desired format
        val dateFormat = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

        // Create a Date object with the given timestamp
        val date = java.util.Date(timestampMillis)

        // Format the date using the SimpleDateFormat
        return dateFormat.format(date)
    }
}
