/*
 * Restyles the verify-account form from ContentManager: backgrounds, text colours, typefaces, icon
 * tints, the submit button and the progress spinner. bind works through the views from top to
 * bottom and touches each one at most a few times. Four label views take their text from the
 * registration field order JSON, and each keeps its layout text when no matching entry is found.
 * The only state shared across the method is that JSON array, fetched once at the start and handed
 * to findFieldValue for each label.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.applyHintTextColor
import com.selmenix.applyTextColor
import com.selmenix.core.ui.form.data.Fields
import com.selmenix.setBackgroundDrawable
import com.selmenix.setIconDrawable
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.VerifyAccountBinding
import com.selmenix.tintDrawable

object PersonalDetailsStyler {

    /**
     * Applies the content-managed backgrounds, colours, typefaces and icons to the personal details form.
     */
    @JvmStatic
    fun bind(binding: VerifyAccountBinding) {
        // This array is reused for all four label lookups; if it is null, findFieldValue treats it
        // as empty.
        val formFields = ContentManager.getRegistrationFieldsOrder()
        binding.slidingLayout.background = ContentManager.getFormBackground()
        setBackgroundDrawable(binding.headerBackground, ContentManager.getBgTitleSport())
        binding.titleText.apply {
            typeface = TypefaceManager.tertiaryTypeface
            applyTextColor(ContentManager.getTextTitleAccountColor())
        }
        binding.logoImage.apply {
            setIconDrawable(ContentManager.getButtonBackDrawable())
            imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
            // SRC_ATOP keeps the icon's alpha and paints the title colour over it, so both header
            // icons follow the title text colour.
            imageTintMode = PorterDuff.Mode.SRC_ATOP
        }
        binding.closeImage.apply {
            setIconDrawable(ContentManager.getInfoIcon())
            imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
            imageTintMode = PorterDuff.Mode.SRC_ATOP
        }
        // The tick is hidden here, and nothing in this method shows it again.
        binding.tickImage.visibility = View.GONE

        // Error and message texts use the user-message colour, while the label and input views use
        // the default form colour.
        binding.errorSsn.apply {
            typeface = TypefaceManager.primaryTypeface
            applyTextColor(ContentManager.getTextUsermessageForm())
        }
        binding.labelFirstName.apply {
            typeface = TypefaceManager.quaternaryTypeface
            applyTextColor(ContentManager.getTextUsermessageForm())
        }
        setBackgroundDrawable(binding.labelSsn, ContentManager.getBgFieldOffForm())
        binding.labelSsn.apply {
            typeface = TypefaceManager.primaryTypeface
            applyTextColor(ContentManager.getTextDefaultForm())
            // labelSsn takes the FIRST_NAME entry; when no entry is found, the elvis operator
            // keeps whatever text the layout already has.
            text = findFieldValue(formFields, Fields.FIRST_NAME.fieldName) ?: text
        }
        setBackgroundDrawable(binding.firstNameInput, ContentManager.getBgFieldOffForm())
        binding.firstNameInput.apply {
            typeface = TypefaceManager.quaternaryTypeface
            applyHintTextColor(ContentManager.getTextDefaultForm())
            applyTextColor(ContentManager.getTextDefaultForm())
        }
        setBackgroundDrawable(binding.divider2, ContentManager.getLinesOffForm())
        setBackgroundDrawable(binding.labelDateOfBirth, ContentManager.getBgFieldOffForm())
        binding.labelDateOfBirth.apply {
            typeface = TypefaceManager.primaryTypeface
            applyTextColor(ContentManager.getTextDefaultForm())
            text = findFieldValue(formFields, Fields.LAST_NAME.fieldName) ?: text
        }
        setBackgroundDrawable(binding.lastNameInput, ContentManager.getBgFieldOffForm())
        binding.lastNameInput.apply {
            typeface = TypefaceManager.quaternaryTypeface
            applyHintTextColor(ContentManager.getTextDefaultForm())
            applyTextColor(ContentManager.getTextDefaultForm())
        }
        setBackgroundDrawable(binding.divider3, ContentManager.getLinesOffForm())
        setBackgroundDrawable(binding.labelLastName, ContentManager.getBgFieldOffForm())
        binding.labelLastName.apply {
            typeface = TypefaceManager.primaryTypeface
            applyTextColor(ContentManager.getTextDefaultForm())
            text = findFieldValue(formFields, Fields.BIRTH_DATE.fieldName) ?: text
        }
        setBackgroundDrawable(binding.subtitleText, ContentManager.getBgFieldOffForm())
        binding.subtitleText.apply {
            typeface = TypefaceManager.quaternaryTypeface
            applyHintTextColor(ContentManager.getTextDefaultForm())
            applyTextColor(ContentManager.getTextDefaultForm())
        }
        // infoIcon is the layout's date-of-birth icon (icon_dob), calendarIcon its vip_logo.
        binding.infoIcon.apply {
            val calendar = ContentManager.getCalendarIcon()?.apply {
                // A Drawable's bounds start empty, so its intrinsic size is set here so that it
                // can draw. SRC_IN then recolours only its opaque pixels with the default form
                // text colour.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                setTint(ContentManager.getTextDefaultForm())
                setTintMode(PorterDuff.Mode.SRC_IN)
            }
            // When ContentManager has no calendar icon, null is passed on unchanged.
            setIconDrawable(calendar)
        }
        setBackgroundDrawable(binding.divider1, ContentManager.getLinesOffForm())
        setBackgroundDrawable(binding.errorLastName, ContentManager.getBgFieldOffForm())
        binding.errorLastName.apply {
            typeface = TypefaceManager.primaryTypeface
            applyTextColor(ContentManager.getTextDefaultForm())
            text = findFieldValue(formFields, Fields.SSN.fieldName) ?: text
        }
        setBackgroundDrawable(binding.ssnInput, ContentManager.getBgFieldOffForm())
        binding.ssnInput.apply {
            typeface = TypefaceManager.quaternaryTypeface
            applyHintTextColor(ContentManager.getTextDefaultForm())
            applyTextColor(ContentManager.getTextDefaultForm())
        }
        setBackgroundDrawable(binding.divider4, ContentManager.getLinesOffForm())
        binding.errorFirstName.apply {
            typeface = TypefaceManager.quaternaryTypeface
            applyTextColor(ContentManager.getTextUsermessageForm())
        }
        binding.calendarIcon.setIconDrawable(ContentManager.getGlobalPaymentsLogo())
        binding.submitButton.apply {
            typeface = TypefaceManager.tertiaryTypeface
            // The main action gradient goes through tintDrawable with a fixed overlay colour
            // before it becomes the button background.
            background = tintDrawable(
                drawable = ContentManager.getActionMainGradient(),
                overlayColor = Color.parseColor("#80000000")
            )
            applyTextColor(ContentManager.getTextActionMain())
        }
        // The indeterminate drawable is tinted in place, so the spinner takes the main action
        // colour.
        binding.progressBar.indeterminateDrawable.apply {
            DrawableCompat.setTint(this, ContentManager.getActionMain())
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
        }
    }

    /** Returns the first non-empty value stored under [fieldName] in [formFields], or null. */
    private fun findFieldValue(formFields: org.json.JSONArray?, fieldName: String): String? {
        // A null array gives a length of 0, so the loop is skipped and null is returned.
        for (index in 0 until (formFields?.length() ?: 0)) {
            // optJSONObject yields null for an entry that is not an object, and optString yields
            // an empty string for a missing key, so the check below skips both. For example,
            // entries [{}, {"x":"A"}] with fieldName x return A.
            val field = formFields?.optJSONObject(index)?.optString(fieldName)
            if (!field.isNullOrEmpty()) return field
        }
        return null
    }
}
