/*
 * Applies start-message background and text colours, the main action gradient as the icon and the
 * main action text colour to a StartupCheckItemBinding through its setters.
 */
package com.selmenix.sportsbook.ui.style

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.databinding.StartupCheckItemBinding

object ItemBackgroundStyler {
    @JvmStatic
    fun apply(binding: StartupCheckItemBinding) {
        binding.setBackground(ColorDrawable(ContentManager.getBgStartMessage()))
        binding.setIconTint(ContentManager.getTextStartMessage())
        binding.setSubtitleColor(ContentManager.getTextStartMessage())
        binding.setTitleColor(ContentManager.getTextStartMessage())
        binding.setIcon(ContentManager.getActionMainGradient())
        binding.setDetailColor(ContentManager.getTextActionMain())

        // The content view gets a rounded fill drawable and clipToOutline, so its children are
        // clipped to the rounded shape.
        val contentView: View = binding.root.findViewById(R.id.content)
        contentView.background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_rounded_fill)
        contentView.clipToOutline = true
    }
}
