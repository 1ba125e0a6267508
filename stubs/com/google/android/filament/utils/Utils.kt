// Stand-in for Filament's utils (not served): loads the native libraries, of which there are none
// here.
package com.google.android.filament.utils

object Utils {
    var isInitialized = false
        private set

    @JvmStatic
    fun init() {
        isInitialized = true
    }
}
