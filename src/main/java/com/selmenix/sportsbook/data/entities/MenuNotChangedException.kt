package com.selmenix.sportsbook.data.entities

/**
 * Signals that the remote menu has the same date as the one last read, so there is nothing new.
 */
class MenuNotChangedException : Exception("The menu has not changed")
