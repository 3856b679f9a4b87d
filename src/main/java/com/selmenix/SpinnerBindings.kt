/*
 * Spinner extensions that select an item by value and let the dropdown open only when there is
 * more than one item.
 */
@file:JvmName("SpinnerBindings")

package com.selmenix

import android.widget.Spinner

fun Spinner.setSelectedValue(value: Any?) {
    SpinnerBindingAdapter.setSpinnerValue(this, value)
}

fun Spinner.updateTouchable(){
    val adapter = adapter
    if ( (adapter?.count ?: 0) > 1) {
        setOnTouchListener(ClickOnUpTouchListener)
    } else {
        setOnTouchListener(ConsumeTouchListener)
    }
}
