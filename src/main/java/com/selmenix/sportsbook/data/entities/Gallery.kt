/*
 * A list item that wraps other items as its pages; its own intent is always null.
 */
package com.selmenix.sportsbook.data.entities

import android.content.Intent

/**
 * A row of gallery pages shown as one swiping module.
 */
class Gallery(
    override val id: String,
    val galleryItems: List<ListItem>
) : ListItem {

    override var position: Int = 0

    override var selection: Int = 0

    override val intent: Intent?
        get() = null

    /**
     * The same item only with an equal id and equally long lists whose pages match pairwise in
     * order, so reordered pages count as different.
     */
    override fun isSameItem(other: ListItem): Boolean =
        other is Gallery && id == other.id && galleryItems.size == other.galleryItems.size &&
                galleryItems.indices.all { galleryItems[it].isSameItem(other.galleryItems[it]) }
}
