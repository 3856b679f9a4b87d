package com.selmenix.sportsbook.data.view

import androidx.recyclerview.widget.h
import com.selmenix.sportsbook.data.entities.ListItem

interface ItemListView {
    fun applyDiff(diffResult: h.d)
    fun showData(listResult: ListItem)
    fun showError(error: Throwable)
    fun clear()
}
