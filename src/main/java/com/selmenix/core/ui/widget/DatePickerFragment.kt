package com.selmenix.core.ui.widget

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.selmenix.Wynn.R
import com.shagi.materialdatepicker.date.b
import java.util.Calendar

class DatePickerFragment : b() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's main colour as the picker accent once the fragment is created.
        b(ContextCompat.getColor(requireContext(), R.color.mainColor))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(callBack: b.b_2, calendar: Calendar): DatePickerFragment {
            val ret = DatePickerFragment()
            // The Calendar month is passed as is, so it stays zero-based.
            ret.a(
                callBack, calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
            )
            return ret
        }
    }
}
