/*
 * Orders accounts by their Sightline enrollment flag, so false (not enrolled) sorts before true.
 */
package com.selmenix.playplus.ui.enroll

import com.selmenix.core.data.entity.Account

internal class AccountFlagComparator() : Comparator<Account> {
    override fun compare(a1: Account, a2: Account): Int = compareValues(a1.isEnrolledInSightline, a2.isEnrolledInSightline)
}
