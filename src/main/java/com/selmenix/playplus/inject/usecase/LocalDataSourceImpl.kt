/*
 * Stores player data through three Room DAOs: the balance as a text property row, one profile row
 * under a fixed key, and linked accounts as favorite rows named by account. Every call blocks the
 * caller's thread, which is why PlayerRepositoryImpl moves them to the io scheduler. Nested
 * profile data is saved as JSON text through Converters or the shared Gson.
 */
package com.selmenix.playplus.inject.usecase

import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.playplus.database.Converters
import com.selmenix.playplus.database.entity.Property
import com.selmenix.playplus.database.entity.Favorite
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.database.dao.AddressDao
import com.selmenix.playplus.database.dao.FavoriteDao
import com.selmenix.playplus.database.dao.ProfileDao
import com.selmenix.playplus.network.data.PlayPlusPlayerInfo

internal class LocalDataSourceImpl(
    private val playerInfoDao: ProfileDao,
    private val accountDao: FavoriteDao,
    private val propertyDao: AddressDao
) : LocalDataSource {
    companion object {
        // Key of the single stored player profile row
        private const val userName = "1"
        /**
         * The balance is kept as a Property row whose key is this name and whose value
         * holds the number as text.
         */
        private const val balance = "playerBalance"
    }

    private val converters: Converters = Converters()

    override fun getBalance(): Double? {
        // A missing row or null value gives null; text such as "1250.5" parses to 1250.5, while
        // non-numeric text throws NumberFormatException.
        return propertyDao.getAddress(balance)?.value?.toDouble()
    }

    override fun setBalance(balance: Double?) {
        if (balance == null)
            // Companion.balance is required because the parameter shadows the key constant; a null
            // balance deletes the row rather than storing empty text.
            propertyDao.deleteAddress(Companion.balance)
        else
        propertyDao.saveAddress(
            Property().apply {
                key = Companion.balance
                value = balance.toString()
                }
            )
    }

    override fun getPlayerInfo(): Profile? {
        return playerInfoDao.getProfile(userName)
    }

    override fun savePlayerInfo(playerInfo: PlayPlusPlayerInfo?) {
        if (playerInfo == null)
            // Null info removes every profile row, not only the one under the fixed key.
            playerInfoDao.clearProfiles()
        else
            playerInfoDao.saveProfile(
                Profile().apply {
                    // The fixed key is what getPlayerInfo looks up, so only a profile saved here
                    // is found again.
                    username = userName
                    addressId = converters.fromPersonalAddress(playerInfo.profile.residentialAddress)
                    birthDate = playerInfo.profile.dateOfBirth
                    birthPlace = playerInfo.profile.emailAddress
                    firstName = playerInfo.profile.firstName
                    // Government ids and phone numbers are kept as JSON text;
                    // Converters.toPhoneNumbers can read phoneNumbersJson back into a list.
                    country = AppComponentHolder.component.gson().toJson(playerInfo.profile.governmentIds)
                    middleName = playerInfo.profile.middleName
                    lastName = playerInfo.profile.lastName
                    phoneNumbersJson = AppComponentHolder.component.gson().toJson(playerInfo.profile.phoneNumbers)
                    gender = converters.fromPersonalAddress(playerInfo.profile.billingAddress)
                    tags = playerInfo.errors
                    userId = playerInfo.identityToken
                    createdDate = playerInfo.timestamp
                    active = playerInfo.isSuspectedFraud
                }
            )
    }

    override fun getAccounts(): List<Favorite> {
        // Returns the DAO's favorites as they are, with no filtering.
        return accountDao.favorites
    }

    override fun setAccountLinked(accountName: String, isLinked: Boolean) {
        // Linking saves a Favorite labelled with the account name and rating 0.0, and unlinking
        // deletes by that same name, so the name acts as the account's identity.
        if (isLinked)
            accountDao.saveFavorite(
                Favorite().apply {
                    label = accountName
                    rating = 0.0
                }
            )
        else
            accountDao.deleteFavorite(accountName)
    }
}
