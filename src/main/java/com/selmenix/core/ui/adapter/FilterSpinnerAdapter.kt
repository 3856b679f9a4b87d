/*
 * Feeds a Spinner from two lists: allItems holds every choice and visibleItems holds what the last
 * filter pass kept. The Filter copies allItems, keeps entries whose lowercase text starts with the
 * typed prefix or has a space-separated word that does, and publishes the result into visibleItems
 * before notifying observers. When nullItemLabel is set, a leading label row precedes the visible
 * items. Both item views style their TextView through ContentManager forms, and a separate
 * drop-down inflater follows the theme set through ThemedSpinnerAdapter.
 */
package com.selmenix.core.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.ThemedSpinnerAdapter
import androidx.databinding.ObservableArrayList
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import java.util.Locale

class FilterSpinnerAdapter(private val context: Context) : BaseAdapter(), Filterable, ThemedSpinnerAdapter {
    /**
     * When non-null, this label becomes an extra first row unless exactly one item is visible.
     */
    var nullItemLabel: String? = null

    val allItems = ObservableArrayList<Any>()
    val visibleItems = ObservableArrayList<Any>()

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Null until setDropDownViewTheme receives a theme.
     */
    private var dropDownInflater: LayoutInflater? = null

    private val filter: Filter = object : Filter() {
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()

            val values: ArrayList<Any>
            // The snapshot lets filtering run on the Filter's worker thread while later steps read
            // a fixed copy.
            synchronized(FilterSpinnerAdapter::class) {
                values = ArrayList(allItems)
            }

            if (prefix.isNullOrEmpty()) {
                val list: ArrayList<Any>
                synchronized(FilterSpinnerAdapter::class) {
                    list = ArrayList(values)
                }
                results.values = list
                results.count = list.size
            } else {
                val prefixString = prefix.toString().lowercase(Locale.getDefault())
                var valueText: String

                val valuesCount: Int
                synchronized(FilterSpinnerAdapter::class) {
                    valuesCount = values.size
                }

                val newValues = ArrayList<Any>()

                for (i in 0 until valuesCount) {
                    val value = values[i]
                    // Matching uses each item's toString, lowercased in the default locale.
                    valueText = value.toString().lowercase(Locale.getDefault())

                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value)
                    } else {
                        // For example, prefix "mad" misses "real madrid" as a whole but matches
                        // its word "madrid", so the item is kept.
                        val words = valueText.split(" ".toRegex()).toTypedArray()
                        for (word in words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(value)
                                break
                            }
                        }
                    }
                }

                results.values = newValues
                results.count = newValues.size
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Results are copied into visibleItems through ViewUtils.replaceItems; a zero count
            // invalidates the data set rather than reporting a change.
            ViewUtils.replaceItems(visibleItems, results!!.values as List<Any>)

            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getDropDownViewTheme(): Resources.Theme? {
        return dropDownInflater?.context?.theme
    }

    override fun setDropDownViewTheme(theme: Resources.Theme?) {
        // A null theme drops the drop-down inflater, a theme equal to the main inflater's reuses
        // it, and any other theme gets an inflater on a themed context wrapper.
        dropDownInflater = if (theme == null) {
            null
        } else if (theme == inflater.context.theme) {
            inflater
        } else {
            LayoutInflater.from(ContextThemeWrapper(context, theme))
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    private fun createView(parent: ViewGroup): View {
        return inflater.inflate(RESOURCE_ID, parent, false)
    }

    override fun getCount(): Int {
        val itemCount = visibleItems.size
        // For example, three visible items with a label give four rows; one visible item gives one
        // row and no label; none gives one row holding the label.
        return if (nullItemLabel != null && itemCount != 1) itemCount + 1 else itemCount
    }

    override fun getItem(position: Int): Any? {
        val itemCount = visibleItems.size
        val nullItem = nullItemLabel
        return if (nullItem != null && itemCount != 1) {
            if (position != 0) {
                // Positions after the label shift down by one, so position 2 maps to
                // visibleItems[1].
                visibleItems[position - 1]
            } else {
                nullItem
            }
        } else visibleItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: createView(parent)
        val item = getItem(position)
        val title = item.toString()

        val textView = view.findViewById<TextView>(TEXTVIEW_ID)

        // The closed spinner view has no padding, while drop-down rows get 12 dp.
        ViewUtils.setPadding(textView, ViewUtils.dpToPx(0))
        ViewUtils.applyTextForm(textView, ContentManager.getTextDefaultForm())
        textView.text = title

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: createView(parent)
        ViewUtils.applyBackgroundForm(view, ContentManager.getBgFieldOffForm())
        val item = getItem(position)
        var title = item.toString()

        val textView = view.findViewById<TextView>(TEXTVIEW_ID)
        ViewUtils.setPadding(textView, ViewUtils.dpToPx(12))
        ViewUtils.applyTextForm(textView, ContentManager.getTextDefaultForm())
        // The label row reads "(None)" in the drop-down list, while the closed view shows the
        // label itself.
        if (title == nullItemLabel) {
            title = "(None)"
        }
        textView.text = title

        return view
    }

    companion object {
        private var RESOURCE_ID: Int = R.layout.core_list_item_spinner
        private var TEXTVIEW_ID: Int = R.id.title
    }
}
