package com.selmenix.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.SlowViewPager
import com.daimajia.swipe.SwipeLayout

class SwipeLayoutViewPager(context: Context, attrs: AttributeSet) :
        SlowViewPager(context, attrs) {
    // A swipe layout that is not closed keeps the horizontal drag for itself.
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // Any SwipeLayout not in the Close status reports it can scroll, so the pager does not
        // take the drag from it.
        return if (v is SwipeLayout) {
            v.openStatus != SwipeLayout.Status.Close
        } else super.canScroll(v, checkV, dx, x, y)
    }
}
