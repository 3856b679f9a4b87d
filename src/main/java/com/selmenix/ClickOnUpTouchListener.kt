/*
 * Touch listener that consumes every touch event and turns each finger release into a performClick
 * call.
 */
package com.selmenix

import android.view.MotionEvent
import android.view.View

object ClickOnUpTouchListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
        }
        return true
    }
}
