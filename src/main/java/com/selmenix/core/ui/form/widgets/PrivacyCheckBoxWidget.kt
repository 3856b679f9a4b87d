/*
 * Privacy check box whose title and subtitle both open privacyUrl, and whose validation goes
 * through setAcceptedValue with the accept-terms message.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.navigator
import com.selmenix.setOnClickAction

/**
 * Privacy policy check box; its title and subtitle open privacyUrl. Same rules as the terms box:
 * ticked gives "true", unticked mandatory gives an error, unticked optional gives "false".
 */
class PrivacyCheckBoxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckBoxWidget(context, attrs, defStyleAttr) {

    var privacyUrl: String? = null

    override fun onConfirm() {
        super.onConfirm()
        // Both text views get the same action, so a tap on either opens the policy; while
        // privacyUrl is null, both taps do nothing.
        setOnClickAction(binding?.subtitle) {
            privacyUrl?.let { navigator.openUrl(it) }
        }
        setOnClickAction(binding?.title) {
            privacyUrl?.let { navigator.openUrl(it) }
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) =
        setAcceptedValue(registrationMap, resources.getString(R.string.error_accept_terms))
}
