package com.selmenix.core.error

/**
 * Runtime exception thrown when user is not logged into the internal account.
 */
class NotLoggedInException @JvmOverloads constructor(private val account: String,
                           message: String = "User is not logged into $account") : RuntimeException(message, null)
