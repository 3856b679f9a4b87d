/*
 * Builds each PowerMenu row for a GeneralMenuItem. It reuses or inflates the row layout, applies
 * the shared background, typeface and text colour, then draws the icon and title and dims both for
 * disabled items. The styled row is then passed to the base adapter's getView.
 */
package com.selmenix.core.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.backgroundColor
import com.selmenix.image
import com.selmenix.textColor
import com.selmenix.typeface
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.skydoves.powermenu.MenuBaseAdapter

class GeneralMenuAdapter : MenuBaseAdapter<GeneralMenuItem>() {

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup?): View {
        val context = viewGroup!!.context
        // Recycled rows keep earlier values, so every styled property is set again on each call.
        val contentView = view ?: LayoutInflater.from(context).inflate(R.layout.menu_list_item_general, viewGroup, false)

        // menu global styling
        contentView.backgroundColor(ContentManager.getBgListDot())
    
        val item = getItem(index) as GeneralMenuItem

        // icon - maintain alpha even if not applied
        val icon: ImageView = contentView.findViewById(R.id.menu_item_icon)
        icon.image(item.icon)
        // Disabled items draw at 0.25 opacity and enabled items at 1.
        icon.alpha = if (item.enabled) 1f else 0.25f
        icon.visibility = if (item.icon == null) View.GONE else View.VISIBLE
        
        // title
        val title: TextView = contentView.findViewById(R.id.menu_item_title)
        title.alpha = if (item.enabled) 1f else 0.25f
        title.text = item.title
        title.typeface(TypefaceManager.quaternaryTypeface)
        title.textColor(ContentManager.getTextDefaultDot())

        return super.getView(index, contentView, viewGroup)
    }
}
