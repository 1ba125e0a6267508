/*
 * A gesture listener whose double-tap handler only defers to the default, which returns false.
 */
package com.zendetor.gui

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return super.onDoubleTap(event)
    }
}
