/*
 * A text field whose value comes from an observable list of Options.
 */
package com.selmenix.core.ui.form.widgets

import androidx.databinding.ObservableList
import com.selmenix.core.ui.form.data.Options

interface SelectableTextWidget : FormField<CharSequence> {
    /**
     * Returns all available options.
     */
    val options: ObservableList<Options>
}
