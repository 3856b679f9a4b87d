/*
 * Shows text as a mask: every character except '-' is displayed as '*', computed on each read, so
 * the source text stays unchanged and its length and dash positions stay visible.
 */
package com.selmenix.core.ui

import android.text.method.PasswordTransformationMethod
import android.view.View

class MaskedTransformationMethod : PasswordTransformationMethod() {
    private class MaskedCharSequence(private val mSource: CharSequence) : CharSequence {
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Returns the source slice, masked the same way as get.
            return MaskedCharSequence(mSource.subSequence(startIndex, endIndex))
        }

        override val length: Int
            get() = mSource.length

        override fun get(index: Int): Char {
            val c = mSource[index]
            // For example, source "12-34" reads back as "**-**".
            return if (c != '-') '*' else c
        }
    }

    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return MaskedCharSequence(source)
    }
}
