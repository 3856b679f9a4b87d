/*
 * Clears a bet amount field when it is tapped and keeps the old text. On an editor action it puts
 * that text back if nothing was typed, then hides the keyboard and drops focus.
 */
package com.selmenix.sportsbook.ui

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.selmenix.core.util.ViewUtils

class BetAmountFocusListener : View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Stays null until the first click, so an empty field submitted before any click is restored
     * with null.
     */
    private var savedText: String? = null

    override fun onClick(v: View) {
        // Only works when attached to an EditText; any other view makes this cast throw.
        val eText = v as EditText
        savedText = eText.text.toString()
        eText.setText("")
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (v is EditText) {
            val action = actionId and EditorInfo.IME_MASK_ACTION
            // A plain Enter key arrives as IME_NULL, so it is not handled and the method returns
            // false.
            if (action != EditorInfo.IME_NULL) {
                // restore the previous text when left empty
                val amount = v.text.toString()
                if (TextUtils.isEmpty(amount)) {
                    v.setText(savedText)
                }
                ViewUtils.hideKeyboardFromContext(v.getContext())
                v.setCursorVisible(false)
                v.clearFocus()
                // Returning true consumes the action, so no default IME behaviour follows.
                return true
            }
        }
        return false
    }
}
