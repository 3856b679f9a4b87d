/*
 * Holds one payment option as a parcelable value: an id, a sort position, and an optional title
 * and subtitle. `writeToParcel` and `CREATOR` move the four fields through a `Parcel` in one fixed
 * order. `equals`, `hashCode` and `toString` are written out by hand over the same four fields.
 */
package com.selmenix.paymentgateway.data.entity

import android.os.Parcel
import android.os.Parcelable

class PaymentGateway(
    val id: String,
    val position: Int,
    val title: String?,
    val subtitle: String?
) : Parcelable {

    /**
     * The write order (id, position, title, subtitle) must match the read order in
     * `createFromParcel`; otherwise values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(position)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is PaymentGateway &&
                        id == other.id &&
                        position == other.position &&
                        title == other.title &&
                        subtitle == other.subtitle)

    /**
     * Folds the same four fields as `equals` with the multiplier 31, counting a null field as 0,
     * so equal gateways hash equally.
     */
    override fun hashCode() =
        ((id.hashCode() * 31 + position) * 31
                + (title?.hashCode() ?: 0)) * 31 + (subtitle?.hashCode() ?: 0)

    override fun toString() = "PaymentGateway(id=$id, " +
            "position=$position, title=$title, subtitle=$subtitle)"

    companion object CREATOR : Parcelable.Creator<PaymentGateway> {
        override fun createFromParcel(parcel: Parcel): PaymentGateway {
            // `readString()!!` relies on `id` being non-null when it was written, which the
            // constructor type ensures.
            return PaymentGateway(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentGateway?> {
            return arrayOfNulls(size)
        }
    }
}
