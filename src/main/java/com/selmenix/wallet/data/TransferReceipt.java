/*
 * Parcelable record of a transfer between two accounts, with text fields plus completed and
 * scheduled booleans, and a static helper that formats an amount for display. The private
 * constructor must read fields in the order writeToParcel writes them, with the date as a
 * Serializable and each boolean as an int.
 */
package com.selmenix.wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.math.BigDecimal;
import java.util.Date;

public class TransferReceipt implements Parcelable {
    public static final Parcelable.Creator<TransferReceipt> CREATOR = new Parcelable.Creator<TransferReceipt>() {
        @Override
        public final TransferReceipt createFromParcel(Parcel parcel) {
            return new TransferReceipt(parcel);
        }

        @Override
        public final TransferReceipt[] newArray(int i) {
            return new TransferReceipt[i];
        }
    };
    public TransferReceipt() {
    }

    private TransferReceipt(Parcel parcel) {
        this.transferId = parcel.readString();
        this.description = parcel.readString();
        this.reference = parcel.readString();
        this.fromAccount = parcel.readString();
        this.date = (Date) parcel.readSerializable();
        this.amount = parcel.readString();
        this.currency = parcel.readString();
        this.toAccount = parcel.readString();
        this.status = parcel.readString();
        this.fee = parcel.readString();
        this.message = parcel.readString();
        // Booleans travel as ints: 1 reads back as true, and any other value reads back as false.
        this.completed = parcel.readInt() == 1;
        this.scheduled = parcel.readInt() == 1;
    }

    public String transferId;
    public String description;
    public String reference;
    public String fromAccount;
    public Date date;
    public String amount;
    public String currency;
    public String toAccount;
    public String status;
    public String fee;
    public String message;
    public boolean completed;
    public boolean scheduled;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transferId);
        dest.writeString(this.description);
        dest.writeString(this.reference);
        dest.writeString(this.fromAccount);
        dest.writeSerializable(this.date);
        dest.writeString(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.toAccount);
        dest.writeString(this.status);
        dest.writeString(this.fee);
        dest.writeString(this.message);
        // Writes 1 or 0 so that the constructor's comparison against 1 restores the same values.
        dest.writeInt(this.completed ? 1 : 0);
        dest.writeInt(this.scheduled ? 1 : 0);
    }

    /**
     * Round and format the given amount for UI purposes.
     * @param amount the amount to be formatted, treated as "0" when null
     * @return the formatted amount
     */
    public static String formatAmount(String amount) {
        // A null amount becomes "0", so it displays as the formatted form of 0.00 instead of
        // throwing; non-numeric text still throws from BigDecimal.
        if (amount == null) {
            amount = "0";
        }
        // The value is fixed to two decimals with the shared rounding mode before it becomes a
        // double, so "7.5" becomes 7.50 and then 7.5 for formatDollars.
        final BigDecimal monetaryAmount = new BigDecimal(amount).setScale(2, CoreUtils.ROUNDING_MODE);
        return CoreUtils.formatDollars(monetaryAmount.doubleValue());
    }
}
