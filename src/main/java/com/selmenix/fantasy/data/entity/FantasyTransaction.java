/*
 * Models one account transaction: amount, currency, dates, league and parent ids, and type, status
 * and direction enums. fromJson parses it from JSON, and it is carried as a Parcelable. Coded JSON
 * values become enums through their fromCode or fromID helpers. In the Parcel, most enums are
 * stored as Serializable objects, but the league status is stored as its integer id and rebuilt
 * through FantasyLeagueStatus.fromID.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.util.Date;

public class FantasyTransaction implements Parcelable
{
    public Date date;
    public float amount;
    public String currency;
    public AccountTransactionType transactionType;
    public String comment;
    public String fantasyLeagueId;
    public String transactionId;
    public Date parentFinancialTransactionDate;
    public String parentFinancialTransactionId;
    public String status;
    public AccountTransactionStatus transactionStatus;
    public String tenantFinancialTransactionId;
    public AccountTransactionDirection direction;
    public FantasyLeagueStatus leagueStatus;

    public FantasyTransaction () { }

    public static FantasyTransaction fromJson (JSONObject json)
    {
        // Null or empty input returns null.
        if (json == null || json.length () == 0) {
            return null;
        }

        FantasyTransaction transaction = new FantasyTransaction ();

        transaction.date = CoreUtils.parseDate (json.optString("date"));
        // amount falls back to NaN rather than 0, so a missing amount stays distinguishable from a
        // zero one.
        transaction.amount = (float) json.optDouble ("amount", Float.NaN);
        transaction.currency = json.optString("currency");
        // Integer codes default to 0 when absent and are turned into enums by that type's
        // fromCode.
        transaction.transactionType = AccountTransactionType.fromCode (json.optInt("transactionType", 0));
        transaction.comment = json.optString("comment");
        transaction.fantasyLeagueId = json.optString("fantasyLeagueID");
        transaction.transactionId = json.optString("transactionID");
        transaction.parentFinancialTransactionDate = CoreUtils.parseDate (json.optString("parentFinancialTransactionDate"));
        transaction.parentFinancialTransactionId = json.optString("parentFinancialTransactionID");
        // status keeps the raw text, while transactionStatus holds the enum built from the
        // separate "statusID" key.
        transaction.status = json.optString("status");
        transaction.transactionStatus = AccountTransactionStatus.fromCode (json.optInt("statusID", 0));
        transaction.tenantFinancialTransactionId = json.optString("tenantFinancialTransactionID");
        // direction comes from the string under the "type" key, not from "transactionType".
        transaction.direction = AccountTransactionDirection.fromCode (json.optString("type"));
        transaction.leagueStatus = FantasyLeagueStatus.fromID (json.optInt("fantasyLeagueStatusID", 0));

        return transaction;
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeSerializable (date);
        dest.writeFloat (amount);
        dest.writeString (currency);
        dest.writeSerializable (transactionType);
        dest.writeString (comment);
        dest.writeString (fantasyLeagueId);
        dest.writeString (transactionId);
        dest.writeSerializable (parentFinancialTransactionDate);
        dest.writeString (parentFinancialTransactionId);

        dest.writeString (status);
        dest.writeSerializable (transactionStatus);
        dest.writeString (tenantFinancialTransactionId);
        dest.writeSerializable (direction);
        // League status travels as its integer id and is rebuilt by fromID on read; getID is
        // called on it here, so leagueStatus must be set before writing.
        dest.writeInt (leagueStatus.getID ());
    }

    /**
     * Reads fields in the writer's exact order; each Serializable cast assumes the type that was
     * written at that position.
     */
    private FantasyTransaction (Parcel in)
    {
        date = (Date) in.readSerializable ();
        amount = in.readFloat ();
        currency = in.readString ();
        transactionType = (AccountTransactionType) in.readSerializable ();
        comment = in.readString ();
        fantasyLeagueId = in.readString ();
        transactionId = in.readString ();
        parentFinancialTransactionDate = (Date) in.readSerializable ();
        parentFinancialTransactionId = in.readString ();
        status = in.readString ();
        transactionStatus = (AccountTransactionStatus) in.readSerializable ();
        tenantFinancialTransactionId = in.readString ();
        direction = (AccountTransactionDirection) in.readSerializable ();
        leagueStatus = FantasyLeagueStatus.fromID (in.readInt ());
    }

    public static final Parcelable.Creator<FantasyTransaction> CREATOR = new Parcelable.Creator<FantasyTransaction> ()
    {
        @Override
        public FantasyTransaction createFromParcel (Parcel in)
        {
            return new FantasyTransaction (in);
        }

        @Override
        public FantasyTransaction[] newArray (int size)
        {
            return new FantasyTransaction[size];
        }
    };
}
