/*
 * Forwards only wtf to android.util.Log under one tag. Messages and Throwables passed to every
 * other level are dropped.
 */
package com.selmenix.core.logging

import android.util.Log

/**
 * Logger that only reports wtf messages; all other levels are ignored.
 */
@Suppress("unused")
class SportsbookLogger: Logger {
    companion object {
        /**
         * Tag attached to every message this logger writes.
         */
        const val TAG = "Sportsbook"
    }

    override fun wtf(message: String) {
        Log.wtf(TAG, message)
    }

    override fun verbose(message: String) {
    }

    override fun verbose(message: String, ex: Throwable) {
    }

    override fun debug(message: String) {
    }

    override fun debug(message: String, ex: Throwable) {
    }

    override fun info(message: String) {
    }

    override fun warning(message: String) {
    }

    override fun error(message: String) {
    }
}
