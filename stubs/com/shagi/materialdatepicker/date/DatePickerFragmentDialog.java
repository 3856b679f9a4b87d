// Stand-in for the material date picker (com.shagi.materialdatepicker, not served): the date picker
// dialog fragment. initialize(callback, year, month, day) sets it up, setAccentColor(color) sets the
// accent colour; the chosen date goes to the callback's onDateSet(dialog, year, monthOfYear,
// dayOfMonth).
package com.shagi.materialdatepicker.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class DatePickerFragmentDialog extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(DatePickerFragmentDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener callback;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private Integer accentColor;

    public DatePickerFragmentDialog() {
    }

    public void initialize(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        this.callback = callback;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This stub shows the platform DatePickerDialog and gives the accent colour only to its
        // two button labels, unlike the library, whose own picker view also uses the accent
        // colour.
        final DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, chosenYear, chosenMonth, chosenDay) -> {
            if (callback != null) {
                callback.onDateSet(this, chosenYear, chosenMonth, chosenDay);
            }
        }, year, monthOfYear, dayOfMonth);
        if (accentColor != null) {
            final int color = accentColor;
            dialog.setOnShowListener(shown -> {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
            });
        }
        return dialog;
    }
}
