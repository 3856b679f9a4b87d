/*
 * Restyles the header that HeaderWidget inflates so only its title shows, using section colors,
 * the tertiary typeface and a fixed line height. It runs after super.onConfirm and does nothing if
 * binding is still null.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.selmenix.ViewUtils
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager

/**
 * Header widget that shows only its title.
 */
internal class SimpleHeaderWidget : HeaderWidget {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    override fun onConfirm() {
        super.onConfirm()
        binding?.apply {
            ViewUtils.setBackgroundColor(container, ContentManager.getBgSectionAccountColor())
            titleView.apply {
                typeface = TypefaceManager.tertiaryTypeface
                ViewUtils.setTextColor(titleView, ContentManager.getTextSectionAccountColor())
                val spacing = AppComponentHolder.component.resources().displayMetrics.density * 54f
                setLineSpacing(spacing - paint.getFontMetrics(null), 1f)
                visibility = View.VISIBLE
            }
            subtitleView.visibility = View.GONE
            icon.visibility = View.GONE
        }
    }
}
