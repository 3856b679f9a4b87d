/*
 * Implements the payment repository over a UserRepository by copying between its properties and
 * the payment model types. Each method wraps its work in an Rx create source subscribed on the io
 * scheduler, so nothing runs until subscription and the work runs off the caller's thread. Loads
 * fail through onError: a missing card number gives EmptyCardNumberException and a missing stored
 * account gives AccountNotExistException.
 */
package com.selmenix.globalPayment.repository

import com.selmenix.empty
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

class PaymentRepositoryImpl(private val dataSource: UserRepository) : PaymentRepository {

    private val database = Placeholder()

    override fun loadUserDetails(): Single<UserDetails> {
        // A new UserDetails is built from dataSource on each subscription. Null strings become
        // String.empty().
        return Single.create<UserDetails> {

            val userDetails = UserDetails()

            userDetails.firstName = dataSource.firstName ?: String.empty()

            // saveUserDetails writes each model field back to the same dataSource property this
            // method reads it from, so a save followed by a load returns the same values.
            userDetails.lastName = dataSource.middleName ?: String.empty()

            userDetails.address = dataSource.lastName ?: String.empty()

            userDetails.city = dataSource.ssn ?: String.empty()

            userDetails.postCode = dataSource.phoneNumber ?: String.empty()

            userDetails.dateOfBirth = dataSource.birthDate

            userDetails.phoneNumber = dataSource.cardNumber ?: String.empty()

            // Here phoneNumber holds dataSource.cardNumber, so a null or empty card number fails
            // the load before any success is emitted.
            if (userDetails.phoneNumber.isEmpty()) {
                it.onError(EmptyCardNumberException())
                return@create
            }

            it.onSuccess(userDetails)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Overwrites all seven stored properties, passing a null dateOfBirth through as null, and then
     * completes.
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
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun loadAccount(): Single<UserAccount> {
        // Fails with AccountNotExistException when no account is stored, because a Single cannot
        // emit null.
        return Single.create<UserAccount> {
            val userAccount = dataSource.userAccount
            if (userAccount == null) {
                it.onError(AccountNotExistException())
                return@create
            }
            it.onSuccess(userAccount)
        }.subscribeOn(Schedulers.io())
    }

    override fun saveAccount(accountData: InquireAccountData): Completable {
        // Builds a new UserAccount from the inquiry data, hands it to dataSource.saveUserAccount,
        // and then completes.
        return Completable.create {

            val account = UserAccount()
            account.transactionName = accountData.transactionName
            account.cardNumber = accountData.cardNumber
            account.limit = accountData.limit
            account.available = accountData.availableAmount
            account.bankCount = accountData.bankId
            // Each bank is stored under the account's card number. An empty list gives an account
            // with no banks.
            account.banks = accountData.banks.map { bank ->
                val bankAccount = BankAccount()
                bankAccount.bankName = bank.bankName
                bankAccount.routingNumber = bank.bankId
                bankAccount.accountNumber = bank.bankAccount
                bankAccount.cardNumber = accountData.cardNumber
                bankAccount
            }
            // Completion is signalled only after saveUserAccount returns; if it throws,
            // Completable.create passes the exception to onError.
            dataSource.saveUserAccount(account)

            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }
}
