package com.selmenix.core.ui.form.widgets

import androidx.databinding.ObservableField
import com.selmenix.core.ui.Listener2

/**
 * Base of every form widget; gives each one an observable title.
 */
interface TitledWidget : Listener2 {

    /**
     * Returns the observable title text for this [TitledWidget] to display it in the ui
     */
    val title: ObservableField<CharSequence?>

}
