/*
 * Page record whose private position still counts in equals and hashCode.
 */
package com.selmenix.core.ui.pager

import android.view.View

data class ViewPagerPage(private val position: Int, var item: Any?, var view: View? = null)
