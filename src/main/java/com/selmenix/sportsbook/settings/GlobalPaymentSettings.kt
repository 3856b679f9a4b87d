/*
 * Help configuration registered under the globalPayment key, with no settings of its own.
 */
package com.selmenix.sportsbook.settings

object GlobalPaymentSettings : HelpConfig("globalPayment")
