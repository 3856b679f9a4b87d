/*
 * A FrameLayout holding one TextView that fills it, centred and drawn in white 14sp text over a
 * translucent red fill (alpha 50 of 255). Its padding on every side is CoreUtils.dpToPx(context,
 * 1), and setTitle only replaces the text.
 */
package com.selmenix.sportsbook.data.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.selmenix.ViewUtils
import com.selmenix.core.util.CoreUtils

class DebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView

    init {
        val padding = CoreUtils.dpToPx(context, 1)
        setPadding(padding, padding, padding, padding)

        titleView = TextView(context)
        titleView.background = ColorDrawable(Color.argb(50, 255, 0, 0))
        titleView.gravity = Gravity.CENTER
        ViewUtils.setTextColor(titleView, Color.WHITE)
        titleView.textSize = 14f

        addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Only the parent's width spec is honoured. The height is always forced EXACTLY to
     * CoreUtils.dpToPx(context, 120), so wrap_content or match_parent heights have no effect.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(CoreUtils.dpToPx(context, 120), MeasureSpec.EXACTLY))
    }

    fun setTitle(title: String) {
        this.titleView.text = title
    }
}
