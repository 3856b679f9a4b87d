package com.selmenix.globalPayment.repository

import com.selmenix.EMPTY
import com.selmenix.core.error.AccountNotExistException
import com.selmenix.globalPayment.database.placeholder.Placeholder
import com.selmenix.globalPayment.database.entity.BankAccount
import com.selmenix.globalPayment.database.entity.UserAccount
import com.selmenix.globalPayment.di.UserRepository
import com.selmenix.globalPayment.model.EmptyCardNumberException
import com.selmenix.globalPayment.model.UserDetails
import com.selmenix.globalPayment.network.data.InquireAccountData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Every operation is subscribed on Schedulers.io(), so dataSource is accessed off the caller's
 * thread.
 */
class PaymentRepositoryImpl(private val dataSource: UserRepository) : PaymentRepository {

    private val database = Placeholder()

    override fun loadUserDetails(): Single<UserDetails> {
        // A new UserDetails is built from dataSource on each subscription. Null strings become
        // String.EMPTY.
        return Single.create<UserDetails> {

            val userDetails = UserDetails()

            userDetails.firstName = dataSource.firstName ?: String.EMPTY

            userDetails.lastName = dataSource.middleName ?: String.EMPTY

            userDetails.address = dataSource.lastName ?: String.EMPTY

            userDetails.city = dataSource.ssn ?: String.EMPTY

            userDetails.postCode = dataSource.phoneNumber ?: String.EMPTY

            userDetails.dateOfBirth = dataSource.birthDate

            userDetails.phoneNumber = dataSource.cardNumber ?: String.EMPTY

            // phoneNumber here holds dataSource.cardNumber. If it is empty, the Single fails with
            // EmptyCardNumberException instead of emitting the details.
            if (userDetails.phoneNumber.isEmpty()) {
                it.a(EmptyCardNumberException())
                return@create
            }

            it.onSuccess(userDetails)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Writes each field back to the same dataSource property that loadUserDetails reads it from,
     * so a save then load returns the same values.
     */
    override fun saveUserDetails(userDetails: UserDetails): Completable {
        return Completable.create {
            dataSource.firstName = userDetails.firstName
            dataSource.middleName = userDetails.lastName
            dataSource.lastName = userDetails.address
            dataSource.ssn = userDetails.city
            dataSource.phoneNumber = userDetails.postCode
            dataSource.birthDate = userDetails.dateOfBirth
            dataSource.cardNumber = userDetails.phoneNumber
            it.a()
        }.subscribeOn(Schedulers.io())
    }

    override fun loadAccount(): Single<UserAccount> {
        return Single.create<UserAccount> {
            val userAccount = dataSource.getUserAccount()
            // A missing account fails with AccountNotExistException rather than emitting null.
            if (userAccount == null) {
                it.a(AccountNotExistException())
                return@create
            }
            it.onSuccess(userAccount)
        }.subscribeOn(Schedulers.io())
    }

    override fun saveAccount(accountData: InquireAccountData): Completable {
        return Completable.create {

            val account = UserAccount()
            account.accountId = accountData.accountId
            account.accountName = accountData.accountName
            account.customerId = accountData.customerId
            account.status = accountData.status
            account.currency = accountData.currency
            // Only id, name and code are copied for each bank. An empty list gives an account with
            // no banks.
            account.banks = accountData.banks.map { bank ->
                val bankAccount = BankAccount()
                bankAccount.id = bank.id
                bankAccount.name = bank.name
                bankAccount.code = bank.code
                bankAccount
            }
            // Completes only after saveUserAccount returns; an exception thrown there ends the
            // Completable with an error.
            dataSource.saveUserAccount(account)

            it.a()
        }.subscribeOn(Schedulers.io())
    }
}
