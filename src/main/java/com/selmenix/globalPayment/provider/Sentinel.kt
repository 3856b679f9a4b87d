/*
 * An abstract class with no members, whose empty companion object can carry extension functions.
 */
package com.selmenix.globalPayment.provider

abstract class Sentinel {

    companion object
}
