/*
 * Holds a notification's message, timestamp, read flag and a LeagueView payload. It supports both
 * Parcelable and Java serialization, so it can travel in a Parcel or be serialized whole.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.fantasy.data.model.LeagueView;

import java.io.Serializable;

public class Notification implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized notifications readable after compatible
     * class changes.
     */
    private static final long serialVersionUID = -7882743845404632110L;

    public String message;
    public long timestamp;
    public boolean isRead;
    public LeagueView payload;

    public Notification () {
        // Nothing to do here
    }

    /**
     * Read order must match writeToParcel. The payload travels by Java serialization inside the
     * parcel, so LeagueView must be Serializable, and a null payload comes back null.
     */
    private Notification (Parcel in) {
        this.message = in.readString();
        this.timestamp = in.readLong();
        this.isRead = in.readByte() != 0;
        this.payload = (LeagueView) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeLong(this.timestamp);
        dest.writeByte((byte) (this.isRead ? 1 : 0));
        dest.writeSerializable(this.payload);
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
