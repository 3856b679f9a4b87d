/*
 * Declares profile lookup by username, saving a profile, and clearing profiles.
 */
package com.selmenix.playplus.database.dao

import com.selmenix.playplus.database.entity.Profile

interface ProfileDao {
    fun getProfile(username: String): Profile?

    fun saveProfile(profile: Profile)

    fun clearProfiles()
}
