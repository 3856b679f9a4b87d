package com.selmenix.core.ui.form.widgets

/**
 * Text field whose counter shows a fixed maximum length.
 */
interface CounterTextWidget : FormField<CharSequence> {
    /**
     *  The maximum length of characters of this field.
     */
    val counterMaxLength:Int
}
