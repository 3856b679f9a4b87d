/*
 * An email form field built on the base text field. After the base onConfirm has created the
 * binding, it sets the email keyboard type, the email autofill hint from API 26 onward, and passes
 * the email icon to setErrorIcon. setValue replaces the base check with email rules. It writes to
 * the map only when the value is empty and optional, or when it passes isValidEmail.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View

import com.selmenix.empty
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.isValidEmail
import com.selmenix.sportsbook.ContentManager

internal class EmailWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): EditTextWidget(context, attrs, defStyleAttr) {

    override fun onConfirm() {
        // Must run first, since binding stays null until the base class inflates it.
        super.onConfirm()

        binding?.apply {
            setErrorIcon(ContentManager.getEmailIcon())

            editText.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
                }
            }
        }
    }

    override fun setValue(registrationMap: MutableMap<String, String>) {
        // A null value is treated as empty.
        val email = value.get()?.toString() ?: String.empty()

        when {

            email.isEmpty() -> {
                if(isMandatory)
                    error.set(ErrorResponse(resources.getString(R.string.error_email_missing)))
                else
                    registrationMap[key] = String.empty()
            }

            // A non-empty address that fails isValidEmail falls to the next branch. That sets an
            // error and stores nothing, even when the field is optional.
            isValidEmail(email) -> registrationMap[key] = email

            else -> error.set(ErrorResponse(resources.getString(R.string.error_email_invalid)))
        }
    }

}
