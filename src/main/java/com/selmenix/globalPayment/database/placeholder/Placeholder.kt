/*
 * Declares an empty class with no members or behavior.
 */
package com.selmenix.globalPayment.database.placeholder

class Placeholder
