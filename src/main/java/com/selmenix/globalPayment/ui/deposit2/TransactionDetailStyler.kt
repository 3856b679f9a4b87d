/*
 * Styles the deposit success binding. It sets a success background on the root, the shared header
 * and back icon, a title, the success graphic and a description. It then styles seven label and
 * value rows, the payments logo and a darkened submit button. Each row view gets its own
 * getListAccountGradient call as background and the same success text color, so all rows look
 * alike, and changing either ContentManager value restyles them together. The method only changes
 * views from the binding, so it runs after inflation on the UI thread.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.DepositSucceedBinding

object TransactionDetailStyler {

    @JvmStatic
    fun applyStyle(binding: DepositSucceedBinding) {

        // Here the root gets getBgAccountSuccess through setBackgroundDrawable, instead of the
        // default gradient that the other stylers assign directly.
        ViewUtils.setBackgroundDrawable(binding.rootLayout, ContentManager.getBgAccountSuccess())
        ViewUtils.setBackgroundDrawable(binding.backgroundHeader, ContentManager.getBgTitleSport())

        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())

        ViewUtils.setIconDrawable(binding.backButton, ContentManager.getButtonBackDrawable())
        binding.backButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.backButton.imageTintMode = PorterDuff.Mode.SRC_IN

        // Status title and icon
        binding.title.typeface = TypefaceManager.primaryTypeface
        // The title and the description both use getTextAccountSuccess, the same color as every
        // row below, so the whole body shares one text color.
        ViewUtils.setTextColor(binding.title, ContentManager.getTextAccountSuccess())
        ViewUtils.setIconDrawable(binding.icon, ContentManager.getSuccessGraphic())

        binding.description.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.description, ContentManager.getTextAccountSuccess())

        // Labels and values each get their own gradient background rather than sharing one row
        // container. The call is repeated for each view, so this code never hands one Drawable
        // instance to two views.
        binding.amountLabel.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.amountLabel, ContentManager.getTextAccountSuccess())

        binding.amountValue.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.amountValue, ContentManager.getTextAccountSuccess())

        binding.dateLabel.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.dateLabel, ContentManager.getTextAccountSuccess())
        // dateValue's background and color are separated by a blank line, but they follow the same
        // pair of steps as every other row.
        binding.dateValue.background =  ContentManager.getListAccountGradient()

        ViewUtils.setTextColor(binding.dateValue, ContentManager.getTextAccountSuccess())

        binding.detailLabel.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.detailLabel, ContentManager.getTextAccountSuccess())

        binding.detailValue.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.detailValue, ContentManager.getTextAccountSuccess())

        binding.noteLabel.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.noteLabel, ContentManager.getTextAccountSuccess())

        binding.noteValue.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.noteValue, ContentManager.getTextAccountSuccess())

        binding.statusLabel.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.statusLabel, ContentManager.getTextAccountSuccess())

        binding.statusValue.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.statusValue, ContentManager.getTextAccountSuccess())


        ViewUtils.setIconDrawable(binding.vipLogo, ContentManager.getGlobalPaymentsLogo())


        binding.submitButton.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // The submit button background is ViewUtils.tintDrawable applied to the action gradient
        // with the fixed literal color, as in the other stylers.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.submitButton.background = darkGradient
        ViewUtils.setTextColor(binding.submitButton, ContentManager.getTextActionMain())

    }

}
