package com.selmenix.pnm.birthyear

/**
 * Interface to handle Birth Year data from local storage
 */
interface BirthYearStore {

    /**
     * Call this method to retrieve the stored Birth Year data
     *
     * @return user's birth year
     */
    fun getBirthYear(): String


    /**
     * Call this method to store the Birth Year information from end-user
     */
    fun setBirthYear(value: String)
}
