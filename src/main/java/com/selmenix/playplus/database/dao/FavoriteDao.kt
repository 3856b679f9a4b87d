/*
 * Exposes stored favorites as a list, with saving and deletion keyed by label.
 */
package com.selmenix.playplus.database.dao

import com.selmenix.playplus.database.entity.Favorite

interface FavoriteDao {
    val favorites: List<Favorite>

    fun saveFavorite(favorite: Favorite)

    fun deleteFavorite(label: String)
}
