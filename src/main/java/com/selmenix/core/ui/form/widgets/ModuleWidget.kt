/*
 * Spinner of account modules. Its options, in the fixed order Sports, Race, Fantasy, are only the
 * modules the content enables, and setValue writes the selected name unchanged.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.sportsbook.ContentManager

/**
 * Choice of the account to create ("accountcreate"): one option per module the content enables,
 * named as the wallet names its modules.
 */
internal class ModuleWidget : SpinnerWidget<String> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        // With no module enabled the spinner is empty, so setValue sees no selection.
        if (ContentManager.isSportsModuleEnabled()) options.add("Sports")
        if (ContentManager.isRaceModuleEnabled()) options.add("Race")
        if (ContentManager.isFantasyModuleEnabled()) options.add("Fantasy")
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        when (val selected = binding?.spinner?.selectedItem as? String) {
            // An empty string counts as no selection, like null, so it never reaches the map as a
            // chosen module.
            null, "" -> if (isMandatory) {
                error.set(ErrorResponse(resources.getString(R.string.error_unknown_field_missing,
                    title.get()?.toString() ?: key)))
            } else {
                registrationMap[key] = ""
            }
            else -> registrationMap[key] = selected
        }
    }
}
