package com.zendetor.gui

/**
 * Which entry opened the QR scanner, passed as the "from" extra; HOME is the wallet home screen.
 */
enum class ScanQrSource {
    NORMAL,
    HOME
}
