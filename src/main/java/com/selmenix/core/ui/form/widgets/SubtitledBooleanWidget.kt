package com.selmenix.core.ui.form.widgets

import androidx.databinding.ObservableField

/**
 * Boolean field that also carries its own observable subtitle text.
 */
interface SubtitledBooleanWidget : FormField<Boolean>{
    /**
     * Returns the observable subtitle text for this [SubtitledBooleanWidget].
     * To change the subtitle of this field use [ObservableField.set]
     */
    val subtitle: ObservableField<CharSequence?>
}
