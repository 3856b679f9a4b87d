package com.selmenix.core.error

/**
 * Runtime exception thrown when internal user account does not exist.
 */
class AccountNotExistException(message: String = "User account is not exist") : java.lang.RuntimeException(message, null)
