/*
 * Link row that opens privacyUrl when its label is tapped and validates through setAcceptedValue
 * with the accept-terms message.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.navigator
import com.selmenix.setOnClickAction

/**
 * Link row of the form; the label opens privacyUrl. When mandatory the box must be ticked, else its
 * value is recorded as given.
 */
class PrivacyLinkWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinkWidget(context, attrs, defStyleAttr) {

    var privacyUrl: String? = null

    override fun onConfirm() {
        super.onConfirm()
        setOnClickAction(binding?.label) {
            // The URL is read at tap time, so it can still be set after onConfirm; while it is
            // null, the tap does nothing.
            privacyUrl?.let { navigator.openUrl(it) }
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) =
        setAcceptedValue(registrationMap, resources.getString(R.string.error_accept_terms))
}
