/*
 * Delegate that schedules one notifyChange on its UiModel 16 ms after a real value change; further
 * changes while that is pending join it, so three quick sets give one notice.
 */
package com.selmenix.core.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class UiModelDelegate<T>(
    initialValue: T,
    private val uiModel: UiModel
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        if (oldValue != newValue && !uiModel.pending) {
            uiModel.pending = true
            uiModel.handler.postDelayed(UiModel.DispatchTask(uiModel), 16)
        }
    }
}
