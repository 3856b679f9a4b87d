/*
 * Header variant that shows only the title: after the base setup in onConfirm it centers the
 * title, lifts its line limit and colors it, then hides the subtitle; a null binding skips all of
 * it.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.view.isGone
import com.selmenix.sportsbook.ContentManager

class TitleHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderWidget(context, attrs, defStyleAttr) {

    override fun onConfirm() {
        super.onConfirm()

        binding?.let {
            it.titleView.apply {
                gravity = Gravity.CENTER
                maxLines = Integer.MAX_VALUE
            }
            it.titleView.setTextColor(ContentManager.getTextUsermessageForm())
            it.subtitleView.isGone = true
        }
    }

}
