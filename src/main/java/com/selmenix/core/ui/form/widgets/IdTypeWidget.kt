/*
 * Fills a spinner with ID types built from the translated list ContentManager supplies, and on
 * submission writes the selected type's name into the registration map under this widget's key. An
 * empty selection sets the missing-type error when the widget is mandatory; otherwise an empty
 * string is stored.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.data.entity.IdType
import com.selmenix.empty
import com.selmenix.sportsbook.ContentManager

class IdTypeWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : SpinnerWidget<IdType>(context, attrs, defStyleAttr) {

  init {
    val idTypesTranslation = ContentManager.getIdTypeList()
    // A null list gives a range of zero, so no options are added. optString falls back to an empty
    // string, so every index adds one IdType; a three-entry list adds three.
    options.addAll((0 until (idTypesTranslation?.length() ?: 0)).mapNotNull { index ->
      idTypesTranslation?.optString(index, "")?.let { IdType(it) }
    })
  }

  override fun setValue(registrationMap: MutableMap<String, String>) {
    when (val idType = binding?.spinner?.selectedItem as? IdType) {
      null -> {
        if (isMandatory) {
          error.set(ErrorResponse(resources.getString(R.string.error_cards_type_missing)))
        } else {
          registrationMap[key] = String.empty()
        }
      }
      else -> {
        registrationMap[key] = idType.name
      }
    }
  }
}
