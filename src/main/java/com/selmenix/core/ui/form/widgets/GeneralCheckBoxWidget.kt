/*
 * Generic check box row whose title opens the URL of an optional AppLink and whose validation goes
 * through setAcceptedValue.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.navigator
import com.selmenix.setOnClickAction
import com.selmenix.sportsbook.settings.AppLink

/**
 * Any "chkbox..." field of the form: ticked gives "true"; unticked gives "false", or an error when
 * mandatory. When the registration names a link for it, the title opens that link.
 */
internal class GeneralCheckBoxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckBoxWidget(context, attrs, defStyleAttr) {

    var link: AppLink? = null

    override fun onConfirm() {
        super.onConfirm()
        // With no link, or a link without a URL, tapping the title does nothing.
        setOnClickAction(binding?.title) {
            link?.url?.let { navigator.openUrl(it) }
        }
    }

    /**
     * The error names the field by its title, or by its key when the title is null.
     */
    override fun setValue(registrationMap: MutableMap<String, String>) =
        setAcceptedValue(registrationMap, resources.getString(R.string.error_unknown_field_missing,
            title.get()?.toString() ?: key))
}
