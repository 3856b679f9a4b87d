package com.selmenix

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that swallows every touch event, so the view's own touch handling never runs.
 */
object ConsumeTouchListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
