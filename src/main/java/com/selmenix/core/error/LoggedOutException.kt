package com.selmenix.core.error

/**
 * Runtime exception thrown when user has logged out from the internal account.
 */
class LoggedOutException(
        private val account: String,
        message: String = "You logged out from $account. Please login into same account configured with Play+") : java.lang.RuntimeException(message, null)
