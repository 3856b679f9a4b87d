/*
 * Feeds a ViewPager with gallery pages: updateModel wraps each model item in a ViewPagerPage,
 * instantiateItem inflates a bound layout for a page and records the view on it, and destroyItem
 * detaches and forgets that view. Pages are the keys the pager tracks, and clicks go to the shared
 * listener with the item in the view's tag_data tag.
 */
package com.selmenix.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.selmenix.Wynn.R
import com.selmenix.core.ui.pager.ViewPagerPage

class GalleryPagerAdapter(private val listener: View.OnClickListener
) : PagerAdapter() {
    private val itemLayoutId = R.layout.list_item_homescreen_gallery_item

    val items: MutableList<ViewPagerPage> = ArrayList()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(obj: Any): Int {
        // Lookup is by identity, so pages dropped by updateModel report POSITION_NONE and the
        // pager removes their views.
        val index = items.indexOfFirst { it === obj }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A view belongs to a page only while it is that page's stored view.
        return obj is ViewPagerPage &&
                view == obj.view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = items[position]

        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            itemLayoutId, container, false
        )
        // Hand the page item to the binding
        viewBinding.a(page.item)

        val view = viewBinding.root
        view.setOnClickListener(listener)
        view.setTag(R.id.tag_data, page.item)
        page.view = view

        container.addView(view)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val page = obj as ViewPagerPage
        container.removeView(page.view)
        page.view = null
    }

    /**
     * Replaces the pages with one page per item, in order.
     */
    fun updateModel(model: List<Any?>) {
        items.clear()
        model.forEachIndexed { index, item -> items.add(ViewPagerPage(index, item)) }
        notifyDataSetChanged()
    }
}
