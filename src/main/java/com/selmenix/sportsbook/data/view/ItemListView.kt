/*
 * Display contract for a list: apply a DiffUtil result, show a ListItem or an error, or clear.
 */
package com.selmenix.sportsbook.data.view

import androidx.recyclerview.widget.DiffUtil
import com.selmenix.sportsbook.data.entities.ListItem

interface ItemListView {
    fun applyDiff(diffResult: DiffUtil.DiffResult)
    fun showData(listResult: ListItem)
    fun showError(error: Throwable)
    fun clear()
}
