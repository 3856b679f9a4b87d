/*
 * A blank spacer that fills a form slot. It has a title field but no content, and its confirm and
 * dismiss steps do nothing.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.ObservableField

import com.selmenix.dpToPx

internal class EmptyWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TitledWidget {

    override val title = ObservableField<CharSequence?>()

    /**
     * Whatever size is requested is overwritten with full width and a height of 20 dp. The passed
     * params object itself is changed, and null is passed on as null.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = 20.dpToPx()
        })

    }

    override fun onDismiss() {}

    override fun onConfirm() {}
}
