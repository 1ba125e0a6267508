// Stand-in for Filament's utils (not served): viewer settings and the objects they apply to.
package com.google.android.filament.utils

import com.google.android.filament.IndirectLight
import com.google.android.filament.LightManager
import com.google.android.filament.Renderer
import com.google.android.filament.Scene
import com.google.android.filament.View

/**
 * Only holds options, unlike Filament's AutomationEngine, which also applies settings to viewer
 * content.
 */
class AutomationEngine {
    class ViewerOptions {
        @JvmField var autoScaleEnabled = true
        @JvmField var autoInstancingEnabled = false
    }

    class ViewerContent {
        @JvmField var view: View? = null
        @JvmField var sunlight: Int = 0
        @JvmField var lightManager: LightManager? = null
        @JvmField var scene: Scene? = null
        @JvmField var renderer: Renderer? = null
        @JvmField var indirectLight: IndirectLight? = null
    }

    val viewerOptions = ViewerOptions()
}
