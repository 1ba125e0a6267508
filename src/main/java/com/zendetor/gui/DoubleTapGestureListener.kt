/*
 * Gesture listener whose double-tap handling only defers to SimpleOnGestureListener's default
 * result.
 */
package com.zendetor.gui

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return super.onDoubleTap(e)
    }
}
