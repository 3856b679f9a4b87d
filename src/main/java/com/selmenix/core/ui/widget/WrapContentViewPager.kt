/*
 * A ViewPager whose measured height becomes the height of its tallest page. The width stays as the
 * parent measured it.
 */
package com.selmenix.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // Keeping every page alive means each one is a child during onMeasure and so counts toward
        // the height. The limit is at least 1, and a null adapter gives 1.
        offscreenPageLimit = Math.max(1, adapter?.count ?: 1)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED height lets each page report its natural height, while the width spec
            // is passed on unchanged.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }

        // If there are no children or every page measures zero, the height from super is kept.
        if (height != 0) {
            setMeasuredDimension(measuredWidth, height)
        } else
            setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
