package com.selmenix.sportsbook.data.entities

/**
 * The aspect ratio given for a gallery image in the menu, as its width and height parts.
 */
data class ImagePlaceholder(val width: String, val height: String)
