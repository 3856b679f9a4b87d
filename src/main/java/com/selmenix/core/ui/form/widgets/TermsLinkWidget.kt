/*
 * Link row for accepting terms: a tap on its label opens termsUrl, and setValue follows the same
 * ticked or unticked rule as setAcceptedValue.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.navigator
import com.selmenix.setOnClickAction

class TermsLinkWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinkWidget(context, attrs, defStyleAttr) {

    /**
     * Read when the label is tapped, so it can be set after onConfirm; while it is null, the tap
     * does nothing.
     */
    var termsUrl: String? = null

    override fun onConfirm() {
        super.onConfirm()
        setOnClickAction(binding?.label) {
            termsUrl?.let { navigator.openUrl(it) }
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        // A null value counts as unticked, since only true passes.
        if (value.get() == true) {
            error.set(null)
            registrationMap.put(key, "true")
        } else {
            if (isMandatory) error.set(ErrorResponse(resources.getString(R.string.error_accept_terms)))
            else registrationMap.put(key, "false")
        }
    }
}
