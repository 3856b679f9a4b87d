/*
 * Age-confirmation check box. On submission, a ticked box stores "true" under key and clears any
 * earlier error.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse

internal class MinimumAgeCheckBoxWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CheckBoxWidget(context, attrs, defStyleAttr) {

  override fun setValue(registrationMap: MutableMap<String, String>) {
    // A null value counts as unticked. Unticked and mandatory sets the age error and writes
    // nothing to the map; unticked and optional stores "false".
    when (value.get() == true) {
      true -> {
        error.set(null)
        registrationMap[key] = true.toString()
      }
      false -> {
        when(isMandatory) {
          true -> error.set(ErrorResponse(resources.getString(R.string.error_age_invalid)))
          false -> registrationMap[key] = false.toString()
        }
      }
    }
  }
}
