/*
 * Lets a view register a callback that receives the date a user picks.
 */
package com.selmenix.globalPayment.view

import java.util.Date

interface DateListener {
    fun setOnDateSelected(listener: (Date) -> Unit)
}
