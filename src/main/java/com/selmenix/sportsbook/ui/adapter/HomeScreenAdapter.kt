/*
 * Lists the home screen modules that the presenter supplies by position and picks a layout and
 * view holder from each module's class. The adapter holds no list of its own: count, type and
 * bound data are read from presenter.getModuleCount and getModule on every call. All holders share
 * one click listener, which reads the ListItem tagged on the clicked view and passes it to
 * presenter.showModule. Attach and detach events are forwarded to the holders.
 */
package com.selmenix.sportsbook.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmenix.Wynn.R
import com.selmenix.sportsbook.data.betslip.MenuPresenter
import com.selmenix.sportsbook.data.entities.Gallery
import com.selmenix.sportsbook.data.entities.Info
import com.selmenix.sportsbook.data.entities.ListItem
import com.selmenix.sportsbook.data.entities.NavItem
import com.selmenix.sportsbook.data.entities.Settings
import com.selmenix.sportsbook.ui.betslip.BaseModuleViewHolder
import com.selmenix.sportsbook.ui.betslip.HeaderViewHolder
import com.selmenix.sportsbook.ui.betslip.IconModuleViewHolder
import com.selmenix.sportsbook.ui.betslip.ModuleHeaderViewHolder
import com.selmenix.sportsbook.ui.betslip.ViewPagerViewHolder

internal class HomeScreenAdapter(private val presenter: MenuPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast to ListItem has no null check, so every view this listener is set on must carry an
     * R.id.tag_data ListItem before it can be clicked.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            (v.getTag(R.id.tag_data) as ListItem).let {
                presenter.showModule(it)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type maps to one holder class and one layout, inflated without attaching so
        // RecyclerView adds it itself. A module matching none of the four classes gets type 0 from
        // super, which lands in the else branch and throws, so every presenter module must be a
        // NavItem, Settings, Info or Gallery.
        val holder: BaseModuleViewHolder = when (viewType) {
            TYPE_NAV -> {
                IconModuleViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_homescreen_module, parent, false),
                        clickListener
                )
            }
            TYPE_SETTINGS -> {
                ModuleHeaderViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_homescreen_settings, parent, false),
                        clickListener
                )
            }
            TYPE_INFO -> {
                HeaderViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_homescreen_info, parent, false),
                        clickListener
                )
            }
            TYPE_GALLERY -> {
                ViewPagerViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_homescreen_gallery, parent, false),
                        clickListener
                )
            }
            else -> throw IllegalArgumentException("View type $viewType is not allowed to use here")
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as BaseModuleViewHolder).run {
        // The module is fetched again by position here rather than cached from getItemViewType.
        bind(presenter.getModule(position))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = (holder as BaseModuleViewHolder).run {
        // Lets each holder react when its view enters the window; onDetached is its counterpart.
        onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = (holder as BaseModuleViewHolder).run {
        onDetached()
    }

    override fun getItemCount() = presenter.getModuleCount()

    /**
     * For example, a Settings module at position 3 yields type 2, so onCreateViewHolder builds a
     * ModuleHeaderViewHolder from list_item_homescreen_settings.
     */
    override fun getItemViewType(position: Int): Int = when (presenter.getModule(position)) {
        is NavItem -> TYPE_NAV
        is Settings -> TYPE_SETTINGS
        is Info -> TYPE_INFO
        is Gallery -> TYPE_GALLERY
        else -> super.getItemViewType(position)
    }

    companion object {
        /**
         * Values start at 1, so none of them equals 0, the type super returns for unknown modules.
         */
        private const val TYPE_NAV = 1
        private const val TYPE_SETTINGS = 2
        private const val TYPE_INFO = 3
        private const val TYPE_GALLERY = 4
    }
}
