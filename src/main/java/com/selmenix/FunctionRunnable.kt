/*
 * Wraps a Kotlin function as a Runnable, for View.post and postDelayed.
 */
package com.selmenix

class FunctionRunnable(private val action: ()->Unit): Runnable{

    override fun run() = action()
}
