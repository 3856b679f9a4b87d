/*
 * Splits the confirmed title on newlines into a title and a subtitle, hiding whichever view ends
 * up empty.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible

class BankDetailsHeaderWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HeaderWidget(context, attrs, defStyleAttr) {

    override fun onConfirm() {
        super.onConfirm()
        // The first line becomes the title, the second one the subtitle
        val splitText = title.get()?.split('\n')
        // For example, "Bank\nRequired\nMore" gives title "Bank" and subtitle "Required", and
        // "More" is dropped; text without a newline leaves subtitle null, so its view is hidden.
        title.set(splitText?.getOrNull(0))
        subtitle.set(splitText?.getOrNull(1))

        binding?.let {
            it.titleView.isVisible = !title.get().isNullOrEmpty()
            it.subtitleView.isVisible = !subtitle.get().isNullOrEmpty()
        }
    }
}
