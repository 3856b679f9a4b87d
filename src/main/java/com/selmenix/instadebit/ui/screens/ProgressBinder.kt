/*
 * Styles the InstaDebit login screen that hosts a webview. It colors the background, header, back
 * button, loading indicator and webview from ContentManager and sets the header title from
 * InstadebitSettings. Its last step links the progress view to the webview. It keeps no state and
 * can be run again on the same binding.
 */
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
        binding.backgroundMaster.background = ContentManager.getDefaultBackgroundGradient()
        ViewUtils.setBackgroundColor(
            binding.backgroundHeader, ContentManager.getBgTitleSport()
        )
        binding.headerTitle.text = InstadebitSettings.clientDisplayName
        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(
            binding.headerTitle, ContentManager.getTextTitleAccountColor()
        )
        ViewUtils.setIconDrawable(binding.buttonBack, ContentManager.getButtonBackDrawable())
        binding.buttonBack.imageTintList =
            ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // Unlike the other screens' header icons, which use SRC_ATOP, this one uses SRC_IN, so the
        // tint color fills the icon's opaque shape and replaces its own colors.
        binding.buttonBack.imageTintMode = PorterDuff.Mode.SRC_IN
        // Tinting the indeterminate drawable colors the spinning animation with the title
        // background account color.
        binding.progress.indeterminateDrawable.setTint(
            ContentManager.getBgTitleAccountColor()
        )
        ViewUtils.setBackgroundColor(
            binding.webview, ContentManager.getBgAccountColor()
        )
        // The progress view, already tinted at this point, is assigned to the webview's
        // progressBar property.
        binding.webview.progressBar = binding.progress
    }
}
