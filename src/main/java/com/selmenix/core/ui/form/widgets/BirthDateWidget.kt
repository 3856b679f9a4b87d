/*
 * Date input that keeps the chosen day in selectedDate and only mirrors it as text. onConfirm
 * turns the box into a tap target, and openPicker stores both the date and its display text.
 * setValue checks the date against specifiedMaxDate and then writes it into the registration map
 * in requestFormatter's pattern.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.databinding.ObservableField
import com.selmenix.Wynn.R
import com.selmenix.activity
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.ui.widget.DatePickerFragment
import com.selmenix.empty
import com.selmenix.setOnClickAction
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date field of the form: tapping it opens a date picker; the chosen date is shown in the box and
 * sent formatted by requestFormatter. A date after specifiedMaxDate (for example today less the
 * minimum age) is refused with the age error.
 */
open class BirthDateWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  val selectedDate = ObservableField<Date?>()

  /**
   * Locale.US keeps the digits and the pattern fixed whatever the device locale; for example,
   * month 3 day 5 ends in -03-05.
   */
  var requestFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

  var specifiedMaxDate: Calendar? = null

  private val displayFormatter: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

  override fun onConfirm() {
    super.onConfirm()
    binding?.editText?.apply {
      // TYPE_NULL and no focus keep the keyboard closed, so a tap reaches the click action
      // instead.
      inputType = InputType.TYPE_NULL
      isFocusable = false
    }
    // Restores the shown text for a date that was set before this call.
    selectedDate.get()?.let { value.set(displayFormatter.format(it)) }
    setOnClickAction(binding?.editText) { openPicker() }
  }

  private fun openPicker() {
    // The picker opens on the chosen day if there is one, otherwise on the latest allowed day,
    // otherwise on today.
    val calendar = Calendar.getInstance()
    (selectedDate.get() ?: specifiedMaxDate?.time)?.let { calendar.time = it }
    DatePickerFragment.newInstance({ _, year, month, day ->
      val chosen = Calendar.getInstance().apply {
        // clear zeroes the time of day, so the stored date is midnight of the picked day.
        clear()
        set(year, month, day)
      }.time
      selectedDate.set(chosen)
      value.set(displayFormatter.format(chosen))
    }, calendar).show(activity.supportFragmentManager, key)
  }

  override fun setValue(registrationMap: MutableMap<String, String>) {
    val date = selectedDate.get()
    val maxDate = specifiedMaxDate
    when {
      date == null -> if (isMandatory) {
        error.set(ErrorResponse(resources.getString(R.string.error_unknown_field_missing,
          title.get()?.toString() ?: key)))
      } else {
        registrationMap[key] = String.empty()
      }
      // The picked day is at midnight while maxDate keeps its time of day. So choosing the same
      // calendar day as the limit is accepted, and only a later day fails.
      maxDate != null && date.after(maxDate.time) ->
        error.set(ErrorResponse(resources.getString(R.string.error_age_invalid)))
      else -> registrationMap[key] = requestFormatter.format(date)
    }
  }
}
