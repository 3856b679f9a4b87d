/*
 * Keeps only the characters listed in allowedChars when text enters a field. filter either deletes
 * rejected characters in place, when it is handed a SpannableStringBuilder, or builds a new String
 * from the accepted ones; both paths ask isAllowedChar, which scans allowedChars.
 */
package com.selmenix.core.ui;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class AllowedCharsFilter implements InputFilter {
    private final String allowedChars;
    private final int allowedLength;

    public AllowedCharsFilter(String allowedChars) {
        this.allowedChars = allowedChars;
        // The length is cached once here; a null string throws at this point, and an empty one
        // makes every character rejected.
        this.allowedLength = allowedChars.length();
    }


    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int changeStart, int changeEnd) {
        if (charSequence instanceof SpannableStringBuilder) {
            SpannableStringBuilder builder = (SpannableStringBuilder) charSequence;

            // Walks backwards so each deletion shifts only characters already checked; e.g.
            // deleting index 4 leaves indexes 0 to 3 where they were.
            for (int i = end - 1; i >= start; i--) {
                char currentChar = charSequence.charAt(i);

                if (!isAllowedChar(currentChar)) { builder.delete(i, i + 1); }
            }

            return charSequence;
        } else {
            // Spans on the input are not carried over to this String.
            StringBuilder filteredStringBuilder = new StringBuilder();

            for (int i = start; i < end; i++) {
                char currentChar = charSequence.charAt(i);

                if (isAllowedChar(currentChar)) { filteredStringBuilder.append(currentChar); }
            }

            return filteredStringBuilder.toString();
        }
    }


    private boolean isAllowedChar(char c) {

        for (int i = 0; i < allowedLength; i++) {
            if (c == allowedChars.charAt(i)) { return true; }
        }

        return false;
    }
}
