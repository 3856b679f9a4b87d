/*
 * Renders a gallery module as an auto-scrolling ViewPager with a line page indicator. A
 * main-thread Handler runs scrollRunnable 7 seconds after each scheduling while the row is
 * attached. onAttached starts the cycle, each page change cancels and reschedules it, and
 * onDetached stops it. bind loads the Gallery items into the adapter and hides the indicator when
 * there is at most one page.
 */
package com.selmenix.sportsbook.ui.betslip

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.LinePageIndicator
import androidx.viewpager.widget.ViewPager
import com.selmenix.Wynn.R
import com.selmenix.core.ui.adapter.GalleryPagerAdapter
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.data.entities.Gallery
import com.selmenix.sportsbook.data.entities.ListItem

class ViewPagerViewHolder(itemView: View, listener: View.OnClickListener) :
    BaseModuleViewHolder(itemView, listener) {
    private val pager: ViewPager
    private val indicator: LinePageIndicator
    private val adapter: GalleryPagerAdapter
    /**
     * The page index the runnable moves from; it wraps to 0 after the last page.
     */
    private var currentPage = 0
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis: Long = 7000
    private var autoScrolling = false

    private val scrollRunnable: Runnable =
        object : Runnable {
            override fun run() {
                // With fewer than two pages there is nothing to scroll, so no page is set and no
                // further step gets queued.
                if (adapter.count < 2) return

                currentPage =
                    if (adapter.count - 1 == currentPage) {
                        0
                    } else {
                        currentPage + 1
                    }

                pager.setCurrentItem(currentPage, true)
            }
        }

    init {
        itemView.background = ContentManager.getRaceHomeBackground()

        this.pager = itemView.findViewById(R.id.viewpager)
        this.indicator = itemView.findViewById(R.id.viewpager_indicator)
        this.adapter = GalleryPagerAdapter(listener)
        pager.adapter = this.adapter

        pager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Removing first keeps at most one pending step, and any page change,
                    // including a swipe, restarts the 7-second wait. While detached, autoScrolling
                    // is false, so nothing is queued.
                    handler.removeCallbacks(scrollRunnable)
                    if (autoScrolling) {
                        handler.postDelayed(scrollRunnable, delayMillis)
                    }
                }
            }
        )

        indicator.setViewPager(pager)
    }

    override fun onAttached() {
        autoScrolling = true
        handler.postDelayed(scrollRunnable, delayMillis)
    }

    override fun onDetached() {
        autoScrolling = false
        handler.removeCallbacks(scrollRunnable)
    }

    override fun bind(module: ListItem) {
        super.bind(module)

        val gallery = module as Gallery

        adapter.updateModel(gallery.galleryItems)

        // One page or none needs no indicator. INVISIBLE keeps its space, so the row height does
        // not change.
        indicator.visibility =
            if (adapter.count <= 1) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }
}
