/*
 * Keeps one running Firebase trace per name so that stopTrace can end what startTrace began; the
 * lock is static, so all instances share it.
 */
package com.selmenix.core.inject.session

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Starts and stops Firebase Performance traces by name.
 * Access to the running traces is guarded by a shared lock.
 */
class TraceManager : TraceReporter {

    private val traces: MutableMap<String, Trace> = mutableMapOf()

    override fun startTrace(traceName: String) {
        synchronized(lock) {
            val trace = FirebasePerformance.getInstance().newTrace(traceName)
            trace.start()
            // Starting a name again replaces its entry, so a later stop ends only the newest
            // trace.
            traces[traceName] = trace
        }
    }

    override fun stopTrace(traceName: String) {
        synchronized(lock) {
            // For a name with no running trace this does nothing.
            traces.remove(traceName)?.stop()
        }
    }

    companion object {
        private val lock = Any()
    }
}
