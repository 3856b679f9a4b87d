package com.selmenix.instadebit.ui.screens

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.FragmentInstadebitLoginBinding
import com.selmenix.sportsbook.settings.InstadebitSettings

object ProgressBinder {
    @JvmStatic
    fun bind(binding: FragmentInstadebitLoginBinding) {
        binding.content.background = ContentManager.getDefaultBackgroundGradient()
        ViewUtils.setBackgroundColor(
            binding.headerBackground, ContentManager.getBgTitleSport()
        )
        binding.headerTitle.text = InstadebitSettings.clientDisplayName
        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(
            binding.headerTitle, ContentManager.getTextTitleAccountColor()
        )
        ViewUtils.setIconDrawable(binding.headerBackButton, ContentManager.getButtonBackDrawable())
        binding.headerBackButton.imageTintList =
            ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.headerBackButton.imageTintMode = PorterDuff.Mode.SRC_IN
        binding.progress.indeterminateDrawable.setTint(
            ContentManager.getBgTitleAccountColor()
        )
        ViewUtils.setBackgroundColor(
            binding.webView, ContentManager.getBgAccountColor()
        )
        binding.webView.progressBar = binding.progress
    }
}
