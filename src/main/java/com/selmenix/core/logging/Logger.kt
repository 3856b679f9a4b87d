/*
 * Logging contract with six levels; only verbose and debug also take a Throwable.
 */
package com.selmenix.core.logging

@Suppress("unused")
interface Logger {
    fun verbose(message: String)
    fun verbose(message: String, ex: Throwable)

    fun debug(message: String)
    fun debug(message: String, ex: Throwable)

    fun info(message: String)
    fun warning(message: String)
    fun error(message: String)

    fun wtf(message: String)
}
