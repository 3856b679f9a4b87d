/*
 * A `TitleLayout` that keeps all inherited behaviour except `applyHeaderImage`, which it overrides
 * with an empty body.
 */
package com.selmenix.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet

class BindingTitleLayout : TitleLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    // The header image is left unchanged
    override fun applyHeaderImage() {}
}
