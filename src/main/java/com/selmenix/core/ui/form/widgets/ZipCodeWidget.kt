/*
 * Numeric postal-code field: its counter limit is 5, onConfirm sets number input and a postal-code
 * autofill hint, and setValue checks only for emptiness before storing the text.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.empty

class ZipCodeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditTextWidget(context, attrs, defStyleAttr) {


    init {
        counterMaxLength = 5
    }

    override fun onConfirm() {
        super.onConfirm()
        binding?.editText?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            // setAutofillHints exists only from API 26, so older devices skip the hint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutofillHints(View.AUTOFILL_HINT_POSTAL_CODE)
            }
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        val fieldValue = value.get()?.toString()
        // There is no length or digit check: "123" is stored as is, while an empty mandatory value
        // sets the error and stores nothing.
        if (fieldValue.isNullOrEmpty()) {
            if (isMandatory) {
                error.set(ErrorResponse(resources.getString(R.string.error_city_zip_code)))
            } else registrationMap[key] = String.empty()
        } else registrationMap[key] = fieldValue
    }
}
