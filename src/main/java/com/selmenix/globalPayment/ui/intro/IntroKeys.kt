package com.selmenix.globalPayment.ui.intro

/**
 * The companion object has no members; it only gives the class a static scope.
 */
class IntroKeys {
    companion object
}
