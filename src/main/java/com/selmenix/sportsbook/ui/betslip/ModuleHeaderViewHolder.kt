/*
 * Shows a settings header row. The constructor styles the header text, subheader text and settings
 * button once. `bind` fills in the title and subtitle and stores the `Settings` item on the
 * button, so the click listener passed in can tell which settings the row belongs to.
 */
package com.selmenix.sportsbook.ui.betslip

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.entities.ListItem
import com.selmenix.sportsbook.data.entities.Settings

class ModuleHeaderViewHolder(itemView: View, listener: View.OnClickListener) : BaseModuleViewHolder(itemView, listener) {

    private val headerText: TextView
    private val subheaderText: TextView
    private val settingButton: ImageButton

    init {
        itemView.background = ContentManager.getRaceHomeBackground()
        // The row itself takes no clicks, so the settings button is the only view here that
        // forwards clicks to the listener.
        itemView.setOnClickListener(null)

        headerText = itemView.findViewById(R.id.header_text)
        headerText.typeface = TypefaceManager.quaternaryTypeface
        headerText.setTextColor(ContentManager.getTextHomeColor())

        subheaderText = itemView.findViewById(R.id.subheader_text)
        subheaderText.typeface = TypefaceManager.quaternaryTypeface
        subheaderText.setTextColor(ContentManager.getTextHomeColor())

        settingButton = itemView.findViewById(R.id.setting_button)
        settingButton.setImageDrawable(ContentManager.getSettingsTabDrawable())
        settingButton.setOnClickListener(listener)
    }

    override fun bind(module: ListItem) {
        super.bind(module)

        // This cast throws `ClassCastException` if the holder is bound to any `ListItem` that is
        // not `Settings`.
        val settings = module as Settings

        headerText.text = settings.title
        subheaderText.text = settings.subtitle

        // The listener receives the button view, so it reads the bound item from this tag.
        // Rebinding a recycled row overwrites the tag.
        settingButton.setTag(R.id.tag_data, settings)

    }
}
