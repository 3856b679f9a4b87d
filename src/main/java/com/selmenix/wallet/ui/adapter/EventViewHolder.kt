/*
 * Styles one row of a transaction-details list and keeps an expanded flag that a tap on the row's
 * icon toggles. The constructor creates the flag, passes the holder to the binding, and colours
 * the row's text views once. Backgrounds, the icon drawable, colours and typefaces all come from
 * ContentManager and TypefaceManager. Each caption view gets the subheading colour and each value
 * view gets the heading colour, with either the tertiary or the quaternary typeface. No data is
 * bound here, so filling in the values is left to other code.
 */
package com.selmenix.wallet.ui.adapter

import androidx.databinding.ObservableBoolean
import com.selmenix.ViewUtils
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.TransactionDetailsBinding

class EventViewHolder(val binding: TransactionDetailsBinding) : BaseViewHolder(binding.root) {

    /**
     * Observable, so data-binding expressions that read it re-evaluate whenever it is set.
     */
    val expanded: ObservableBoolean

    init {

        // A newly created holder starts expanded. This must be assigned before the binding below
        // is given the holder, because the binding can read the flag.
        expanded = ObservableBoolean(true)
        // Exposes this holder to the layout as its details-state variable, so layout expressions
        // can reach expanded.
        binding.setDetailsState(this)
        itemView.background = ContentManager.getAccountBgGradient()
        val transactionDate = binding.transactionDateLayout
        transactionDate.background = ContentManager.getListAccountGradient()

        // Set once here; this class does not swap the drawable when the flag changes.
        ViewUtils.setIconDrawable(binding.icon, ContentManager.getDropdownOffDrawable())
        // Each tap flips the flag, so the sequence is true, false, true and so on, starting from
        // the initial true.
        binding.icon.setOnClickListener { expanded.set(!expanded.get()) }

        // Value fields use the heading colour, and their captions use the subheading colour.
        ViewUtils.setTextColorCompat(binding.marketValue, ContentManager.getTextHeadingAccountColor())
        binding.marketValue.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.eventNameValue, ContentManager.getTextHeadingAccountColor())
        binding.eventNameValue.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.eventDateTitle, ContentManager.getTextSubheadingAccountColor())
        binding.eventDateTitle.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.transactionDate, ContentManager.getTextHeadingAccountColor())
        binding.transactionDate.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.eventIdTitle, ContentManager.getTextSubheadingAccountColor())
        binding.eventIdTitle.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.eventIdValue, ContentManager.getTextHeadingAccountColor())
        binding.eventIdValue.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.tournamentTitle, ContentManager.getTextSubheadingAccountColor())
        // Tournament, odds and team fields mix in the tertiary typeface, unlike the quaternary one
        // used above.
        binding.tournamentTitle.typeface = TypefaceManager.tertiaryTypeface

        ViewUtils.setTextColorCompat(binding.tournamentValue, ContentManager.getTextHeadingAccountColor())
        binding.tournamentValue.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.marketOddsTitle, ContentManager.getTextSubheadingAccountColor())
        binding.marketOddsTitle.typeface = TypefaceManager.tertiaryTypeface

        ViewUtils.setTextColorCompat(binding.marketOddsValue, ContentManager.getTextHeadingAccountColor())
        binding.marketOddsValue.typeface = TypefaceManager.tertiaryTypeface

        ViewUtils.setTextColorCompat(binding.homeTeamTitle, ContentManager.getTextSubheadingAccountColor())
        binding.homeTeamTitle.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.homeTeamValue, ContentManager.getTextHeadingAccountColor())
        binding.homeTeamValue.typeface = TypefaceManager.tertiaryTypeface

        ViewUtils.setTextColorCompat(binding.visitorTeamTitle, ContentManager.getTextSubheadingAccountColor())
        binding.visitorTeamTitle.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColorCompat(binding.visitorTeamValue, ContentManager.getTextHeadingAccountColor())
        binding.visitorTeamValue.typeface = TypefaceManager.tertiaryTypeface

    }
}
