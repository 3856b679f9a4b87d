/*
 * Immutable apart from aspectRatio, position and selection. id is the image string, so two pages
 * with the same image share an id.
 */
package com.selmenix.sportsbook.data.entities

import android.content.Intent

/**
 * One page of a gallery module: an image (by name or address), its title, an optional aspect
 * ratio and what a tap opens.
 */
class GalleryItem(
    val image: String,
    val title: String,
    val placeholder: ImagePlaceholder? = null,
    override val intent: Intent? = null
) : ListItem {

    /**
     * Set to "" for images given in double quotes.
     */
    var aspectRatio: String? = null

    override val id: String
        get() = image

    override var position: Int = 0

    override var selection: Int = 0

    /**
     * intent, position and selection are not compared, so pages that open different screens still
     * count as the same item.
     */
    override fun isSameItem(other: ListItem): Boolean =
        other is GalleryItem && image == other.image && title == other.title &&
                placeholder == other.placeholder && aspectRatio == other.aspectRatio
}
