/*
 * Declares an empty class with an empty companion object, holding nothing.
 */
package com.selmenix.playplus.ui.enroll.fragments.accounts

class AccountsHolder {

    companion object
}
