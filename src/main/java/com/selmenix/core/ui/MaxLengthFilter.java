/*
 * Caps field text at maxLength characters by trimming inserted text to the room that is left.
 */
package com.selmenix.core.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxLengthFilter implements InputFilter {
    private final int maxLength;


    public MaxLengthFilter(int max) {
        maxLength = max;
    }


    @Override
    public final CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned destination, int destinationStart, int destinationEnd) {
        CharSequence val;
        // Room is max minus what stays after removing the replaced range; e.g. max 10, length 8,
        // replacing 2 gives 4, so a 6-character insert is cut to 4.
        int len = maxLength - (destination.length() - (destinationEnd - destinationStart));

        if (len <= 0) {
            val = "";
        } else {

            if (len >= sourceEnd - sourceStart) {
                val = null; // keep original
            } else {
                len += sourceStart;

                // A trailing high surrogate is dropped so a pair is never split; if that leaves
                // nothing, the insert is rejected.
                if (Character.isHighSurrogate(source.charAt(len - 1)) && --len == sourceStart) {
                    val = "";
                } else {
                    val = source.subSequence(sourceStart, len);
                }
            }
        }

        return val;
    }
}
