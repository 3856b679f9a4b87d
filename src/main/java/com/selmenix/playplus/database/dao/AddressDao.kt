/*
 * Declares lookup, saving and deletion of Property records, keyed by an address id string.
 */
package com.selmenix.playplus.database.dao

import com.selmenix.playplus.database.entity.Property

interface AddressDao {
    fun getAddress(addressId: String): Property?

    fun saveAddress(address: Property)

    fun deleteAddress(addressId: String)
}
