/*
 * Creates and recognises the default account, identified only by the name "Play+".
 */
package com.selmenix.core.data.entity

/**
 * Helper functions for [Account]
 */
object AccountHelper {

    @JvmStatic
    fun createDefaultAccount(): Account {
        return Account(accountName = "Play+")
    }

    @JvmStatic
    fun isPlayAccount(account: Account?): Boolean {
        // A null account yields false.
        return account?.accountName == "Play+"
    }
}
