/*
 * Gesture listener whose only override defers double taps to the framework's default handling.
 */
package com.zendetor.gui

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapGestureListener3 : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            return super.onDoubleTap(event)
        }
    }
