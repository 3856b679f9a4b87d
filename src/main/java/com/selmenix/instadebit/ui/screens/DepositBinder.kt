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
    @JvmStatic
    fun bind(binding: DepositBinding) {
        binding.content.background = ContentManager.getDefaultBackgroundGradient()
        ViewUtils.setBackgroundColor(
            binding.amountBackground, ContentManager.getBgTitleSport()
        )
        binding.headerTitle.text = InstadebitSettings.clientDisplayName
        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(
            binding.headerTitle, ContentManager.getTextTitleAccountColor()
        )
        ViewUtils.setIconDrawable(
            binding.headerBackButton, ContentManager.getButtonBackDrawable()
        )
        binding.headerBackButton.imageTintList = ColorStateList.valueOf(
            ContentManager.getTextTitleAccountColor()
        )
        binding.headerBackButton.imageTintMode = PorterDuff.Mode.SRC_ATOP

        ViewUtils.setIconDrawable(
            binding.headerHelpButton, ContentManager.getInfoIcon()
        )
        binding.headerHelpButton.imageTintList = ColorStateList.valueOf(
            ContentManager.getTextTitleAccountColor()
        )
        binding.headerHelpButton.imageTintMode = PorterDuff.Mode.SRC_ATOP

        ViewUtils.setIconDrawable(
            binding.instadebitIcon, ContentManager.getInstadebitLogo()
        )

        binding.backgroundDepositAmount.background =
            ContentManager.getBadgeToggleDrawable(binding.root.context)

        binding.textDepositAmount.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.textDepositAmount, ContentManager.getTextAccountColor()
        )
        binding.inputboxDepositAmount.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(
            binding.inputboxDepositAmount,
            ContentManager.getTextAccountColor()
        )

        binding.textDepositAmountTitle.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(
            binding.textDepositAmountTitle, ContentManager.getTextAccountColor()
        )

        binding.textMaximumLimitTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.textMaximumLimitTitle, ContentManager.getTextSubheadingAccountColor()
        )
        binding.textQuickSelectTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.textQuickSelectTitle, ContentManager.getTextSubheadingAccountColor()
        )

        // Quick-select amount buttons
        binding.textAddAmount10Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount10Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount10Title, ContentManager.getActionTextColorStates())

        binding.textAddAmount25Title.background =
            ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount25Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount25Title, ContentManager.getActionTextColorStates())

        binding.textAddAmount50Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount50Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount50Title, ContentManager.getActionTextColorStates())

        binding.textAddAmount100Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount100Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount100Title, ContentManager.getActionTextColorStates())

        binding.textAddAmount200Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount200Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount200Title, ContentManager.getActionTextColorStates())

        binding.textAddAmount500Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount500Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount500Title, ContentManager.getActionTextColorStates())

        binding.textTerms.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(
            binding.textTerms, ContentManager.getTextSubheadingAccountColor()
        )

        // Continue button
        val actionGradient = ContentManager.getActionMainGradient()
        val tintedBackground = ViewUtils.tintDrawable(
            actionGradient, Color.parseColor("#80000000")
        )
        binding.buttonContinue.background = tintedBackground
        ViewUtils.setTextColor(
            binding.buttonContinue,
            ContentManager.getTextActionMain()
        )
        binding.buttonContinue.typeface = TypefaceManager.primaryTypeface
    }
}
