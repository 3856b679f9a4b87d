/*
 * Spinner of Property options with none preloaded; setValue writes the selected property's name to
 * the registration map.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.data.entity.Property

/**
 * Choice of the property the player belongs to; its options are set by whoever builds the form.
 */
internal class PropertyListWidget : SpinnerWidget<Property> {

    /**
     * Nothing is added here, so until a caller fills options the spinner has nothing to select.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
    }

    /**
     * Reads the spinner's selection, not the value field, to fill the map.
     */
    override fun setValue(registrationMap: MutableMap<String, String>) {
        // An empty option list, an uninflated spinner and no selection all give null here. Null is
        // handled as a missing answer: an error when the field is mandatory, otherwise an empty
        // entry.
        when (val selected = binding?.spinner?.selectedItem as? Property) {
            null -> if (isMandatory) {
                error.set(ErrorResponse(resources.getString(R.string.error_unknown_field_missing,
                    title.get()?.toString() ?: key)))
            } else {
                registrationMap[key] = ""
            }
            else -> registrationMap[key] = selected.name
        }
    }
}
