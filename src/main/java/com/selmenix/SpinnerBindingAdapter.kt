/*
 * Data binding adapter methods that fill a Spinner, select an item by value and report user
 * selections back. setSpinnerValue stores the selected position in the spinner's tag. The
 * selection listener calls onChange only when the new position differs from that tag, so
 * selections made by setSpinnerValue are not echoed back as user changes. Bind the entries before
 * the value, since setSpinnerValue looks the value up in the adapter.
 */
package com.selmenix

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.databinding.InverseBindingListener

import com.selmenix.core.ui.adapter.FilterSpinnerAdapter

object SpinnerBindingAdapter {

    @JvmStatic
    fun setSpinnerEntries(spinner: Spinner, entries: List<Any>?) {
        if (entries != null) {
            val adapter = spinner.adapter
            if (adapter is FilterSpinnerAdapter) {
                // A FilterSpinnerAdapter keeps its instance, and its full and visible lists both
                // get the new entries.
                adapter.allItems.replaceWith(entries)
                adapter.visibleItems.replaceWith(entries)
                adapter.notifyDataSetChanged()
            } else {
                val spinnerAdapter = ArrayAdapter(
                    spinner.context,
                    android.R.layout.simple_spinner_item,
                    entries
                )
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = spinnerAdapter
            }
        }
        // Runs even for null entries, since the adapter's item count decides whether touches open
        // the dropdown.
        spinner.updateTouchable()
    }

    @JvmStatic
    fun setSpinnerInverseBindingListener(spinner: Spinner, listener: InverseBindingListener?) {
        spinner.onItemSelectedListener =
        if (listener != null) {
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    if (spinner.tag != position) {
                        listener.onChange()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        } else null
    }

    @JvmStatic
    fun setSpinnerValue(spinner: Spinner, value: Any?) {
        val adapter = spinner.adapter
        val pos: Int
        pos = if (adapter is FilterSpinnerAdapter) {
            // With a null-item label and more than one row, positions shift by one. For
            // visibleItems [A, B], value B gives 1 + 1 = 2, and a value not in the list gives -1 +
            // 1 = 0.
            if (adapter.nullItemLabel != null && adapter.count != 1) {
                adapter.visibleItems.indexOf(value) + 1
            } else {
                adapter.visibleItems.indexOf(value)
            }
        } else {
            (adapter as ArrayAdapter<Any?>).getPosition(value)
        }
        spinner.setSelection(pos, false)
        spinner.tag = pos
    }

    @JvmStatic
    fun getSpinnerValue(spinner: Spinner): Any? {
        return spinner.selectedItem
    }
}
