/*
 * Parcelable record of a single wallet transaction, with every value except the date held as a
 * string, plus a static helper that turns an amount string into display text. The private
 * constructor and writeToParcel must keep the same field order, with the date carried as a
 * Serializable.
 */
package com.selmenix.wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.math.BigDecimal;
import java.util.Date;

public class Receipt implements Parcelable {
    public static final Parcelable.Creator<Receipt> CREATOR = new Parcelable.Creator<Receipt>() {
        @Override
        public final Receipt createFromParcel(Parcel parcel) {
            return new Receipt(parcel);
        }

        @Override
        public final Receipt[] newArray(int i) {
            return new Receipt[i];
        }
    };
    public Receipt() {
    }

    /**
     * The read order must match writeToParcel exactly, and the date is cast back from the
     * Serializable that writeToParcel stored.
     */
    private Receipt(Parcel parcel) {
        this.transactionId = parcel.readString();
        this.description = parcel.readString();
        this.reference = parcel.readString();
        this.date = (Date) parcel.readSerializable();
        this.amount = parcel.readString();
        this.balance = parcel.readString();
        this.status = parcel.readString();
        this.currency = parcel.readString();
        this.accountName = parcel.readString();
        this.fee = parcel.readString();
        this.merchant = parcel.readString();
        this.type = parcel.readString();
    }

    public String transactionId;
    public String description;
    public String reference;
    public Date date;
    public String amount;
    public String balance;
    public String status;
    public String currency;
    public String accountName;
    public String fee;
    public String merchant;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.transactionId);
        parcel.writeString(this.description);
        parcel.writeString(this.reference);
        parcel.writeSerializable(this.date);
        parcel.writeString(this.amount);
        parcel.writeString(this.balance);
        parcel.writeString(this.status);
        parcel.writeString(this.currency);
        parcel.writeString(this.accountName);
        parcel.writeString(this.fee);
        parcel.writeString(this.merchant);
        parcel.writeString(this.type);
    }

    /**
     * Round and format the given amount for UI purposes.
     * @param amount the amount to be formatted
     * @return the formatted amount
     */
    public static String formatAmount(String amount) {
        // The string is parsed exactly, fixed to two decimals with the shared rounding mode, then
        // passed as a double to formatDollars; for "12.3", the scaled value is 12.30. A null or
        // non-numeric amount throws from the BigDecimal constructor.
        final BigDecimal monetaryAmount = new BigDecimal(amount).setScale(2, CoreUtils.ROUNDING_MODE);
        return CoreUtils.formatDollars(monetaryAmount.doubleValue());
    }
}
