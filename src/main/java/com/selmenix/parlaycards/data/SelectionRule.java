/*
 * Holds a named selection rule with minimum and maximum counts, a message and a required flag, and
 * passes them through a Parcel. They are written in the order min, name, max, message, required,
 * and read back in that same order.
 */
package com.selmenix.parlaycards.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectionRule implements Parcelable {
    public int minCount;
    public String name;
    public int maxCount;
    public String message;
    public boolean required;

    public SelectionRule() {
    }

    protected SelectionRule(final Parcel in) {
        minCount = in.readInt();
        name = in.readString();
        maxCount = in.readInt();
        message = in.readString();
        // The flag travels as an int: 1 reads as true, and any other value reads as false.
        required = (in.readInt() == 1);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(minCount);
        dest.writeString(name);
        dest.writeInt(maxCount);
        dest.writeString(message);
        dest.writeInt((required) ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectionRule> CREATOR = new Creator<SelectionRule>() {
        @Override
        public SelectionRule createFromParcel(final Parcel in) {
            return new SelectionRule(in);
        }

        @Override
        public SelectionRule[] newArray(final int size) {
            return new SelectionRule[size];
        }
    };
}
