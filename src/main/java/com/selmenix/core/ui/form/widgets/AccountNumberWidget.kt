/*
 * An account number input widget, capped at 17 characters, that switches its edit text to numeric
 * input once confirmed and then either copies its text into the registration map or flags an
 * error.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.dash

class AccountNumberWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : EditTextWidget(context, attrs, defStyleAttr) {

    init {
        counterMaxLength = 17
    }

    override fun onConfirm() {
        super.onConfirm()
        binding?.editText?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            // setAutofillHints exists only from API 26 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutofillHints(View.AUTOFILL_HINT_POSTAL_ADDRESS)
            }
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        // Empty text has two outcomes: if the field is mandatory, the missing-number error is set
        // and nothing is written; if it is optional, String.dash is written as a placeholder.
        // Otherwise the raw text is stored under key unchanged.
        value.get()?.toString().orEmpty().also {
            if (it.isEmpty()) {
                if (isMandatory) {
                    error.set(ErrorResponse(resources.getString(R.string.error_cards_number_missing)))
                    return@also
                }
                registrationMap[key] = String.dash
                return@also
            }
            registrationMap[key] = it
        }
    }
}
