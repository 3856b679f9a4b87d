/*
 * Fills the spinner with every entry of StateList.states, each as a State built from its
 * abbreviation and text, and writes the chosen abbreviation into a registration map under key.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.data.entity.State
import com.selmenix.core.data.entity.StateList

/**
 * Represents a state selector.
 */
internal class StateWidget : SpinnerWidget<State> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        options.addAll(StateList.states.map { State(it.abbreviation, it.toString()) })
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        // Any selection that is not a State, including the placeholder, counts as no choice. A
        // mandatory field then gets an error and no map entry; an optional field gets an empty
        // string.
        when (val state = binding?.spinner?.selectedItem as? State) {
            null -> if (isMandatory) {
                error.set(ErrorResponse(resources.getString(R.string.error_state_missing)))
            } else {
                registrationMap[key] = ""
            }
            else -> registrationMap[key] = state.abbreviation
        }
    }
}
