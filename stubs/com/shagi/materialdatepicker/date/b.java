// Stand-in for the material date picker (com.shagi.materialdatepicker, not served): the obfuscated
// date picker dialog fragment. a(callback, year, month, day) sets it up, b(color) sets the accent
// colour; the chosen date goes to the callback's a(dialog, year, monthOfYear, dayOfMonth).
package com.shagi.materialdatepicker.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class b extends DialogFragment {
    public interface b_2 {
        void a(b dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private b_2 callback;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private Integer accentColor;

    public b() {
    }

    public void a(b_2 callback, int year, int monthOfYear, int dayOfMonth) {
        this.callback = callback;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    public void b(int color) {
        accentColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, chosenYear, chosenMonth, chosenDay) -> {
            if (callback != null) {
                callback.a(this, chosenYear, chosenMonth, chosenDay);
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
