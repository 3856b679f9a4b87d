/*
 * A material date picker dialog that takes its accent color from the app's mainColor resource when
 * it is created. newInstance sets the result listener and the first selected date from a Calendar.
 */
package com.selmenix.core.ui.widget

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.selmenix.Wynn.R
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import java.util.Calendar

class DatePickerFragment : DatePickerFragmentDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, where the fragment is attached, so requireContext has a context
        // to return.
        setAccentColor(ContextCompat.getColor(requireContext(), R.color.mainColor))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(callBack: DatePickerFragmentDialog.OnDateSetListener, calendar: Calendar): DatePickerFragment {
            val ret = DatePickerFragment()
            // Calendar.MONTH is zero-based and is passed on unchanged.
            ret.initialize(
                callBack, calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
            )
            return ret
        }
    }
}
