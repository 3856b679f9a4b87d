/*
 * Observable error flag for data binding; every assignment, even of an unchanged value, notifies
 * all bound fields.
 */
package com.selmenix.pnm.ui.birthyear

import androidx.databinding.BaseObservable

/**
 * Whether the birth-year form holds an error; the layout disables the continue button while it
 * does.
 */
class ErrorState : BaseObservable() {
    var isError: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }
}
