/*
 * Parcelable holder for an account's id, name and token, where identity rests on the id alone.
 * equals compares ids with TextUtils.equals, so two null ids match. hashCode maps a null or empty
 * id to 0 to stay consistent with that.
 */
package com.selmenix.wallet.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Accounts implements Parcelable {

    public String accountId;
    public String accountName;
    public String accountToken;

    public Accounts() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other mixes up the values.
     */
    protected Accounts(Parcel in) {
        accountId = in.readString();
        accountName = in.readString();
        accountToken = in.readString();
    }

    public static final Creator<Accounts> CREATOR = new Creator<Accounts>() {
        @Override
        public Accounts createFromParcel(Parcel in) {
            return new Accounts(in);
        }

        @Override
        public Accounts[] newArray(int size) {
            return new Accounts[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof Accounts && TextUtils.equals(accountId, ((Accounts) o).accountId);
    }

    @Override
    public int hashCode() {
        return TextUtils.isEmpty(accountId) ? 0 : accountId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(accountName);
        dest.writeString(accountToken);
    }
}
