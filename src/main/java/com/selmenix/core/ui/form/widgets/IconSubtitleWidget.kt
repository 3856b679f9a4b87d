package com.selmenix.core.ui.form.widgets

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField

/**
 * Titled widget that also shows an icon and a subtitle.
 */
interface IconSubtitleWidget : TitledWidget{
    /**
     * Returns the observable icon of this [IconSubtitleWidget].
     */
    val icon : ObservableField<Drawable?>


    val subtitle: ObservableField<CharSequence?>
}
