/*
 * Double-tap listener that defers to the default SimpleOnGestureListener handling, which returns
 * false.
 */
package com.zendetor.gui

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapGestureListener2 : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        return super.onDoubleTap(event)
    }
}
