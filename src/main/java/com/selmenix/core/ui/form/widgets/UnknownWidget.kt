/*
 * Plain text field: onConfirm switches the editor to text input that capitalises sentences, and
 * setValue stores the text as typed, or flags an error when the field is mandatory and empty.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.util.CoreUtils.toLowerSafe
import com.selmenix.empty

class UnknownWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditTextWidget(context, attrs, defStyleAttr) {

    override fun onConfirm() {
        super.onConfirm()
        binding?.editText?.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        val fieldValue = value.get()?.toString()
        if (fieldValue.isNullOrEmpty()) {
            if (isMandatory) {
                // The message names the field by toLowerSafe of its title, or by key when that
                // result is null; the map gets no entry for key.
                error.set(ErrorResponse(resources.getString(R.string.error_unknown_field_missing,
                    toLowerSafe(title.get()?.toString()) ?: key)))
            } else registrationMap[key] = String.empty()
        } else registrationMap[key] = fieldValue
    }
}
