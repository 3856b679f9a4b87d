/*
 * Deposit and withdraw are the values the gateway lists pass to enrollment.
 */
package com.selmenix.playplus.data

/**
 * The kind of a Play+ payment; paymentName is the title shown on its screens.
 */
enum class PaymentType(val paymentName: String) {
    DEPOSIT("Deposit"),
    WITHDRAW("Withdraw"),
    TRANSFER("Transfer")
}
