/*
 * Applies the themed look to the withdraw screen, step for step the same as the deposit screen. It
 * reads colors, drawables and typefaces from ContentManager and TypefaceManager and assigns them
 * to the views of a FragmentInstadebitWithdrawBinding, and the header title comes from
 * InstadebitSettings. The object holds no state, so bind can be repeated on the same binding and
 * always picks up the current theme values. Only appearance is touched; no listeners or amounts
 * are set.
 */
package com.selmenix.instadebit.ui.screens

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.FragmentInstadebitWithdrawBinding
import com.selmenix.sportsbook.settings.InstadebitSettings

object WithdrawBinder {
    /**
     * JvmStatic gives Java callers a static WithdrawBinder.bind(binding) without INSTANCE.
     */
    @JvmStatic
    fun bind(binding: FragmentInstadebitWithdrawBinding) {
        // buttonContinue receives the default background gradient, which the other screens assign
        // to their root layout.
        binding.buttonContinue.background = ContentManager.getDefaultBackgroundGradient()
        ViewUtils.setBackgroundColor(
            binding.backgroundHeader, ContentManager.getBgTitleSport()
        )
        binding.headerTitle.text = InstadebitSettings.clientDisplayName
        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(
            binding.headerTitle, ContentManager.getTextTitleAccountColor()
        )
        // buttonSelectMethod gets the back drawable and buttonSettings gets the info icon. Both
        // are tinted in SRC_ATOP with the title account color, so they match the header text.
        ViewUtils.setIconDrawable(binding.buttonSelectMethod, ContentManager.getButtonBackDrawable())
        binding.buttonSelectMethod.imageTintList =
            ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.buttonSelectMethod.imageTintMode = PorterDuff.Mode.SRC_ATOP

        ViewUtils.setIconDrawable(binding.buttonSettings, ContentManager.getInfoIcon())
        binding.buttonSettings.imageTintList =
            ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.buttonSettings.imageTintMode = PorterDuff.Mode.SRC_ATOP

        // The logo is left untinted and keeps its own colors.
        ViewUtils.setIconDrawable(binding.imageInstadebit, ContentManager.getInstadebitLogo())

        // The badge toggle drawable is built with the Context of the binding's root view.
        binding.backgroundWithdrawAmount.background =
            ContentManager.getBadgeToggleDrawable(binding.root.context)

        // The amount text, amount input and amount title share the account text color and differ
        // only in typeface.
        binding.textWithdrawAmount.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.textWithdrawAmount, ContentManager.getTextAccountColor()
        )
        binding.inputAmount.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(
            binding.inputAmount,
            ContentManager.getTextAccountColor()
        )
        binding.textWithdrawAmountTitle.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(
            binding.textWithdrawAmountTitle, ContentManager.getTextAccountColor()
        )

        // The maximum-limit and quick-select titles use the quaternary typeface and the subheading
        // color, as the terms text does.
        binding.textMaximumLimitTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.textMaximumLimitTitle, ContentManager.getTextSubheadingAccountColor()
        )
        binding.textQuickSelectTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.textQuickSelectTitle, ContentManager.getTextSubheadingAccountColor()
        )

        // Quick-select amount buttons
        binding.quickSelect10.background = ContentManager.getAddAmountDrawable(binding.root.context)
        // Each quick-select button makes its own getAddAmountDrawable call instead of sharing one
        // instance, since a Drawable reports to a single owning view. Its text color comes from a
        // ColorStateList, so it can follow the button's state.
        binding.quickSelect10.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.quickSelect10, ContentManager.getActionTextColorStates())

        // The 25, 50, 100, 200 and 500 buttons repeat exactly the steps used for the 10 button, so
        // a change to one must be copied to the other five.
        binding.quickSelect25.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickSelect25.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.quickSelect25, ContentManager.getActionTextColorStates())

        binding.quickSelect50.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickSelect50.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.quickSelect50, ContentManager.getActionTextColorStates())

        binding.quickSelect100.background =
            ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickSelect100.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.quickSelect100, ContentManager.getActionTextColorStates())

        binding.quickSelect200.background =
            ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickSelect200.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.quickSelect200, ContentManager.getActionTextColorStates())

        binding.quickSelect500.background =
            ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickSelect500.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.quickSelect500, ContentManager.getActionTextColorStates())

        binding.textTerms.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.textTerms, ContentManager.getTextSubheadingAccountColor()
        )

        val actionGradient = ContentManager.getActionMainGradient()
        // The action gradient is tinted through ViewUtils.tintDrawable with #80000000, which is
        // black at alpha 0x80, or 128 of 255.
        val tintedBackground = ViewUtils.tintDrawable(
            actionGradient, Color.parseColor("#80000000")
        )
        binding.buttonConfirm.background = tintedBackground
        ViewUtils.setTextColor(
            binding.buttonConfirm,
            ContentManager.getTextActionMain()
        )
        // The confirm button ends with the primary typeface and the main action text color,
        // matching the submit button on the deposit screen.
        binding.buttonConfirm.typeface = TypefaceManager.primaryTypeface
    }
}
