/*
 * Country spinner preloaded with one option, the United States, which setValue writes to the
 * registration map as its abbreviation.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.data.entity.Country

/**
 * Country of the address; the registration form serves the United States.
 */
internal class CountryWidget : SpinnerWidget<Country> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        options.add(Country("US", "United States"))
    }

    /**
     * Reads the spinner's selection, not the value field, to fill the map.
     */
    override fun setValue(registrationMap: MutableMap<String, String>) {
        // The cast gives null when the spinner is not inflated or has no selection, and null is
        // handled as a missing answer. With the one preloaded option selected, the map receives
        // "US".
        when (val selected = binding?.spinner?.selectedItem as? Country) {
            null -> if (isMandatory) {
                error.set(ErrorResponse(resources.getString(R.string.error_unknown_field_missing,
                    title.get()?.toString() ?: key)))
            } else {
                registrationMap[key] = ""
            }
            else -> registrationMap[key] = selected.abbreviation
        }
    }
}
