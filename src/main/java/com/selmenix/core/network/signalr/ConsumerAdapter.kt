/*
 * Wraps a one-argument lambda as an Rx consumer; accept passes each value straight to it.
 */
package com.selmenix.core.network.signalr

import io.reactivex.functions.Consumer

class ConsumerAdapter : Consumer<Any?> {

    override fun accept(value: Any?) {
        handler!!.invoke(value)
    }

    private var handler: ((t: Any?) -> Any)? = null

    constructor() {}
    internal constructor(handler: (t: Any?) -> Any) : super() {
        this.handler = handler
    }

}
