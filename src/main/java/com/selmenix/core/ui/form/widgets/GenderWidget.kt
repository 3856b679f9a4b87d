/*
 * Gender selection whose setValue maps the selected option's title back to that option's value
 * before writing it to the registration map.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse

/**
 * Gender choice of the form; the registration presenter fills its options.
 */
class GenderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectionWidget(context, attrs, defStyleAttr) {

    /**
     * Stores the value of the option whose title is selected, or the selected text itself.
     */
    override fun setValue(registrationMap: MutableMap<String, String>) {
        val selected = value.get()?.toString()
        // Null and empty text both count as no choice.
        if (selected.isNullOrEmpty()) {
            if (isMandatory) {
                error.set(ErrorResponse(resources.getString(R.string.error_unknown_field_missing,
                    title.get()?.toString() ?: key)))
            } else {
                registrationMap[key] = ""
            }
        } else {
            // For an option titled Male with value M, selecting Male stores M; text that matches
            // no option's title is stored unchanged.
            registrationMap[key] = options.firstOrNull { it.title == selected }?.value ?: selected
        }
    }
}
