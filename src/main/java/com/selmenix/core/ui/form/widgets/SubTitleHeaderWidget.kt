/*
 * Header variant that shows only the subtitle: after the base setup in onConfirm it hides the
 * title, then centers, unwraps and colors the subtitle; when binding is null, nothing is changed.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.view.isGone
import com.selmenix.sportsbook.ContentManager

class SubTitleHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderWidget(context, attrs, defStyleAttr) {

    override fun onConfirm() {
        super.onConfirm()

        binding?.let {
            it.titleView.isGone = true
            it.subtitleView.apply {
                gravity = Gravity.CENTER
                // Removes any line cap so long subtitles wrap in full.
                maxLines = Integer.MAX_VALUE
            }
            it.subtitleView.setTextColor(ContentManager.getTextLabelForm())
        }
    }

}
