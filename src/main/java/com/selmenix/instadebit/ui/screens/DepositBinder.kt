/*
 * Applies the themed look to the deposit screen in one pass. Every color, drawable and typeface is
 * read from ContentManager and TypefaceManager and pushed onto the views of an already-inflated
 * DepositBinding, and the header title comes from InstadebitSettings. The object keeps no state of
 * its own, so each bind call reads the current theme values and can be repeated on the same
 * binding to restyle it. No listeners, amounts or input handling are set here; only appearance
 * changes.
 */
package com.selmenix.instadebit.ui.screens

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.DepositBinding
import com.selmenix.sportsbook.settings.InstadebitSettings

object DepositBinder {
    /**
     * JvmStatic makes bind a real static method, so Java callers can write
     * DepositBinder.bind(binding) instead of going through INSTANCE.
     */
    @JvmStatic
    fun bind(binding: DepositBinding) {
        binding.rootLayout.background = ContentManager.getDefaultBackgroundGradient()
        // Order matters: amountBackground.background is assigned the badge toggle drawable further
        // down, and a View holds a single background, so any background this call sets is replaced
        // there.
        ViewUtils.setBackgroundColor(
            binding.amountBackground, ContentManager.getBgTitleSport()
        )
        // The header text shows the client display name in the tertiary typeface and the title
        // account color.
        binding.titleText.text = InstadebitSettings.clientDisplayName
        binding.titleText.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(
            binding.titleText, ContentManager.getTextTitleAccountColor()
        )
        ViewUtils.setIconDrawable(
            binding.helpIcon, ContentManager.getButtonBackDrawable()
        )
        // A single-color ColorStateList gives the icon the same tint in every view state, and
        // SRC_ATOP paints that color only over the drawable's opaque pixels, so its transparent
        // areas stay clear.
        binding.helpIcon.imageTintList = ColorStateList.valueOf(
            ContentManager.getTextTitleAccountColor()
        )
        binding.helpIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP

        // The close icon follows the same tint recipe with the same title account color, so both
        // header icons match the header text.
        ViewUtils.setIconDrawable(
            binding.closeIcon, ContentManager.getInfoIcon()
        )
        binding.closeIcon.imageTintList = ColorStateList.valueOf(
            ContentManager.getTextTitleAccountColor()
        )
        binding.closeIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP

        // The logo gets no tint, so it keeps its own colors.
        ViewUtils.setIconDrawable(
            binding.instadebitIcon, ContentManager.getInstadebitLogo()
        )

        // The badge toggle drawable needs a Context, taken from the binding's root view.
        binding.amountBackground.background =
            ContentManager.getBadgeToggleDrawable(binding.root.context)

        // The amount text, the amount input and the deposit label all use the account text color
        // and differ only in typeface.
        binding.depositAmountText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.depositAmountText, ContentManager.getTextAccountColor()
        )
        binding.amountInput.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(
            binding.amountInput,
            ContentManager.getTextAccountColor()
        )

        binding.depositLabel.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(
            binding.depositLabel, ContentManager.getTextAccountColor()
        )

        // The maximum and quick-select labels share the quaternary typeface and the subheading
        // color, the same pair that is used for the terms text below.
        binding.maximumLabel.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.maximumLabel, ContentManager.getTextSubheadingAccountColor()
        )
        binding.quickSelectLabel.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.quickSelectLabel, ContentManager.getTextSubheadingAccountColor()
        )

        // Quick-select amount buttons
        binding.preset10Text.background = ContentManager.getAddAmountDrawable(binding.root.context)
        // Each preset button makes its own getAddAmountDrawable call rather than sharing one
        // instance, because an Android Drawable reports to a single owning view through its
        // callback. Its text color comes from a ColorStateList, so the color can follow the
        // button's state.
        binding.preset10Text.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.preset10Text, ContentManager.getActionTextColorStates())

        // The same three steps repeat for all six presets (10, 25, 50, 100, 200, 500), so a
        // restyle of one preset must be copied to the other five.
        binding.preset25Text.background =
            ContentManager.getAddAmountDrawable(binding.root.context)
        binding.preset25Text.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.preset25Text, ContentManager.getActionTextColorStates())

        binding.preset50Text.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.preset50Text.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.preset50Text, ContentManager.getActionTextColorStates())

        binding.preset100Text.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.preset100Text.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.preset100Text, ContentManager.getActionTextColorStates())

        binding.preset200Text.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.preset200Text.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.preset200Text, ContentManager.getActionTextColorStates())

        binding.preset500Text.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.preset500Text.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.preset500Text, ContentManager.getActionTextColorStates())

        binding.termsText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.termsText, ContentManager.getTextSubheadingAccountColor()
        )

        // Continue button
        val actionGradient = ContentManager.getActionMainGradient()
        // The action gradient goes to ViewUtils.tintDrawable with #80000000, an ARGB color of
        // black at alpha 0x80 (128 of 255, about half opacity).
        val tintedBackground = ViewUtils.tintDrawable(
            actionGradient, Color.parseColor("#80000000")
        )
        binding.submitButton.background = tintedBackground
        ViewUtils.setTextColor(
            binding.submitButton,
            ContentManager.getTextActionMain()
        )
        // The submit button uses the main action text color and the primary typeface, like the
        // confirm button on the withdraw screen.
        binding.submitButton.typeface = TypefaceManager.primaryTypeface
    }
}
