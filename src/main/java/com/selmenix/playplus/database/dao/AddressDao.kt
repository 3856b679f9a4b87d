package com.selmenix.playplus.database.dao

import com.selmenix.playplus.database.entity.Address2

/**
 * getAddress returns null when no address has the given id.
 */
interface AddressDao {
    fun getAddress(addressId: String): Address2?

    fun saveAddress(address: Address2)

    fun deleteAddress(addressId: String)
}
