package com.selmenix.core.ui.form.widgets

import androidx.databinding.ObservableField
import com.selmenix.core.data.entity.ErrorResponse

/**
 * Base contract of a form input: an observable value and error, plus the registration-map key it
 * writes to.
 */
interface FormField<Value> : TitledWidget {
    /**
     * Returns the Observable value.
     */
    val value: ObservableField<Value?>

    /**
     * Returns the observable error of this [FormField].
     */
    val error: ObservableField<ErrorResponse?>

    /**
     * The key for this field. It is used as key in the registration map
     */
    var key: String

    /**
     * @property mandatory indicates if a value for this field must be inserted.
     * If this field receives an empty value a validation error will be added to [error]
     */
    var isMandatory: Boolean


    /**
     * Returns whether this field has an error.
     * This is the case if [FormField.error] is set/not null
     */
    fun hasError(): Boolean {
        // Any non-null error counts, so implementations must set it to null once a value passes.
        return error.get() != null
    }


    /**
     * Validates this field and adds an [ErrorResponse] in case of failure to this field's [error].
     * Formatted values must be put in the [registrationMap]
     * @param registrationMap the [Map] where the value of this field should be put to create the registration data.
     */
    fun setValue(registrationMap: MutableMap<String, String>)
}
