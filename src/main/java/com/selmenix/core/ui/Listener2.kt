/*
 * Declares a two-way callback, one method for confirming and one for dismissing.
 */
package com.selmenix.core.ui

interface Listener2 {
    fun onConfirm()
    fun onDismiss()
}
