/*
 * Contract for starting and stopping performance traces, matched by name.
 */
package com.selmenix.core.inject.session

interface TraceReporter {
    fun startTrace(traceName: String)
    fun stopTrace(traceName: String)
}
