/*
 * Renders a clickable home tile with an icon, a label and a badge from a NavItem. Colours and
 * fonts are set once in init, including the colour of the badge's GradientDrawable background.
 * bind fills in the item and decides whether the badge appears.
 */
package com.selmenix.sportsbook.ui.betslip

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.entities.ListItem
import com.selmenix.sportsbook.data.entities.NavItem

class IconModuleViewHolder(itemView: View, listener: View.OnClickListener) :
    BaseModuleViewHolder(itemView, listener) {

    private val icon: ImageView = itemView.findViewById(R.id.module_icon)
    private val badge: TextView = itemView.findViewById(R.id.module_badge)
    private val text: TextView = itemView.findViewById(R.id.module_text)

    init {
        itemView.findViewById<View>(R.id.background_module).setBackgroundColor(ContentManager.getBgHomeTilesColor())

        badge.typeface = TypefaceManager.quaternaryTypeface
        badge.setTextColor(ContentManager.getTextHomeBadgeColor())
        (badge.background as GradientDrawable).setColor(ContentManager.getBgHomeBadgeColor())

        text.typeface = TypefaceManager.tertiaryTypeface
        text.setTextColor(ContentManager.getTextHomeColor())
    }

    override fun bind(module: ListItem) {
        super.bind(module)

        val navItem = module as NavItem

        icon.setImageDrawable(navItem.icon)

        text.setText(navItem.badgeCount)

        // Only the item with id inplay shows a badge, holding the app's current active game count.
        // Every other tile hides the badge with INVISIBLE, so it keeps its space.
        if ("inplay" == module.id) {
            badge.text = SportsbookApp.getInstance().activeGameCount.toString()
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.INVISIBLE
        }

        // Both views are made visible on every bind, so a recycled tile shows them again.
        icon.visibility = View.VISIBLE
        text.visibility = View.VISIBLE
    }
}
