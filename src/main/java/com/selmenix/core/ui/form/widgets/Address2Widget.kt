/*
 * A second address line widget with the same 30-character cap and input setup as Address1Widget,
 * which reports an empty mandatory value with the same address-missing error string.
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

class Address2Widget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : EditTextWidget(context, attrs, defStyleAttr) {

    init {
        counterMaxLength = 30
    }

    /**
     * The input type and autofill hint are applied after super.onConfirm(), so they override any
     * values the base class set on the edit text.
     */
    override fun onConfirm() {
        super.onConfirm()
        binding?.editText?.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutofillHints(View.AUTOFILL_HINT_POSTAL_ADDRESS)
            }
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        value.get()?.toString().orEmpty().also {
            if (it.isEmpty()) {
                if (isMandatory) {
                    error.set(ErrorResponse(resources.getString(R.string.error_address_missing)))
                    return@also
                }
                // For an optional blank field, the placeholder keeps the key present in the map.
                registrationMap[key] = String.dash
                return@also
            }
            registrationMap[key] = it
        }
    }
}
