/*
 * Holds a user's personal and card details as a data-binding observable that payment screens can
 * bind to. Every setter stores the value, then notifies the field's own generated binding id and
 * also the fixed id 6. Listeners on that id therefore hear about a change to any field. String
 * fields start empty and are never null, while dateOfBirth can be null.
 */
package com.selmenix.globalPayment.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.selmenix.empty
import com.selmenix.globalPayment.BR
import java.util.Date

class UserDetails : BaseObservable() {

    @get:Bindable
    var firstName: String = String.empty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstName)
            // Every setter fires this same id after the field's own id, so one listener can react
            // to any field changing.
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var lastName: String = String.empty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastName)
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var address: String = String.empty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.address)
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var city: String = String.empty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var postCode: String = String.empty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.postCode)
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var phoneNumber: String = String.empty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumber)
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var dateOfBirth: Date? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateOfBirth)
            notifyPropertyChanged(6)
        }
}
