/*
 * An InputFilter that removes every character listed in excludedChars from incoming text and calls
 * onRejected once per removed character.
 */
package com.selmenix.wallet.ui

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.selmenix.empty

class ExcludedCharFilter(private val excludedChars: String, private val onRejected: () -> Unit) : InputFilter {

    override fun filter(src: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        when (src) {
            is SpannableStringBuilder -> {
                // Walks backwards so that deleting a character does not shift indices still to be
                // visited; the builder is edited in place.
                for (i in end - 1 downTo start) {
                    val currentChar = src[i]
                    if (isExcluded(currentChar)) {
                        src.delete(i, i + 1)
                        onRejected()
                    }
                }
                return src
            }
            null -> return String.empty()
            else -> {
                // Other sources are copied from start to end without excluded characters, and the
                // result replaces that range of input.
                val filteredStringBuilder = StringBuilder()
                for (i in start until end) {
                    val currentChar = src[i]
                    if (isExcluded(currentChar)) {
                        onRejected()
                    } else {
                        filteredStringBuilder.append(currentChar)
                    }
                }
                return filteredStringBuilder.toString()
            }
        }
    }

    private fun isExcluded(char: Char) = excludedChars.contains(char)

}
