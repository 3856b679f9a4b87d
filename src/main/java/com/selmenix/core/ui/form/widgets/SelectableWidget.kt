/*
 * Form field whose options are observable values of its own type.
 */
package com.selmenix.core.ui.form.widgets

import androidx.databinding.ObservableList

interface SelectableWidget<Value> : FormField<Value> {
    /**
     * Returns all available options.
     */
    val options: ObservableList<Value>
}
