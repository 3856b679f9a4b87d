package com.selmenix.core.ui.form.widgets

import com.selmenix.core.data.entity.ErrorResponse

/**
 * Marker type for form fields holding a Boolean.
 */
interface BooleanFormWidget : FormField<Boolean>{}

/**
 * The rule of a box that is ticked to accept: ticked clears the error and stores "true"; unticked
 * stores "false", or, when mandatory, sets [missingError] and stores nothing.
 */
fun FormField<Boolean>.setAcceptedValue(registrationMap: MutableMap<String, String>, missingError: String) {
    if (value.get() == true) {
        error.set(null)
        registrationMap[key] = "true"
    } else if (isMandatory) {
        error.set(ErrorResponse(missingError))
    } else {
        registrationMap[key] = "false"
    }
}
