/*
 * Signals a missing card number with a fixed message and no cause.
 */
package com.selmenix.globalPayment.model

class EmptyCardNumberException private constructor(message: String) : RuntimeException(message, null) {

    constructor() : this("Card number is missing")
}
