/*
 * Declares one callback that hands an InstadebitActivity to the implementer.
 */
package com.selmenix.instadebit.component

import com.selmenix.instadebit.ui.InstadebitActivity

interface ActivityCallback {
    fun attach(activity: InstadebitActivity)
}
