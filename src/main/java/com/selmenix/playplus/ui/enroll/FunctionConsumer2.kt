/*
 * An Rx Consumer that passes each Throwable to the callback; with the null default, the !! throws
 * a NullPointerException.
 */
package com.selmenix.playplus.ui.enroll

import io.reactivex.functions.Consumer

class FunctionConsumer2(private val callback: Function1<Throwable, Unit>? = null) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        callback!!.invoke(t)
    }
}
