/*
 * Base for observable UI state that batches change notices: a pending flag and a main-looper
 * handler let UiModelDelegate schedule one DispatchTask, which calls notifyChange on the main
 * thread and then clears the flag.
 */
package com.selmenix.core.ui

import android.os.Handler
import android.os.Looper
import androidx.databinding.BaseObservable

open class UiModel : BaseObservable() {
    internal class DispatchTask(private val uiModel: UiModel) : Runnable {
        override fun run() {
            dispatchChange(uiModel)
        }
    }

    internal var pending: Boolean = false
    internal val handler: Handler = Handler(Looper.getMainLooper())

    companion object {
        private fun dispatchChange(uiModel: UiModel) {
            uiModel.notifyChange()
            uiModel.pending = false
        }
    }
}
