/*
 * Checkbox for accepting terms: a tap on its title or subtitle opens termsUrl through the
 * navigator, and setValue stores the ticked state under key.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.navigator
import com.selmenix.setOnClickAction

/**
 * Terms & Conditions checkboxes
 */
class TermsCheckBoxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckBoxWidget(context, attrs, defStyleAttr) {

    /**
     * Read when the tap happens, not in onConfirm, so it may be set after confirmation; while it
     * is null, taps do nothing.
     */
    var termsUrl: String? = null

    override fun onConfirm() {
        super.onConfirm()

        setOnClickAction(binding?.subtitle) {
            termsUrl?.let { navigator.openUrl(it) }
        }
        setOnClickAction(binding?.title) {
            termsUrl?.let { navigator.openUrl(it) }
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        if (value.get() == true) {
            error.set(null)
            registrationMap.put(key, "true")
        } else {
            // A mandatory box left unticked writes nothing to the map, so key is absent from the
            // registration data.
            if (isMandatory) error.set(ErrorResponse(resources.getString(R.string.error_accept_terms)))
            else registrationMap.put(key, "false")
        }
    }
}
