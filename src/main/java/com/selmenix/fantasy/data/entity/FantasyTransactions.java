/*
 * Collects FantasyTransaction entries from a response's "resourceList" array and carries them as a
 * Parcelable typed list; the class also implements Serializable.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class FantasyTransactions implements Parcelable, Serializable
{
    public ArrayList<FantasyTransaction> transactions;

    private FantasyTransactions ()
    {
        transactions = new ArrayList<> ();
    }

    public static FantasyTransactions fromJson (JSONObject json)
    {
        // Null or empty input gives null; a response without the array gives an empty list.
        if (json == null || json.length () == 0) {
            return null;
        }

        FantasyTransactions transactions = new FantasyTransactions ();

        JSONArray array = json.optJSONArray("resourceList");
        int count = array == null ? 0 : array.length();

        for (int i = 0; i < count; i++) {
            // Array items that are not objects, or for which FantasyTransaction.fromJson returns
            // null, are dropped, so list positions need not match array indices.
            FantasyTransaction entry = FantasyTransaction.fromJson (array.optJSONObject(i));
            if (entry != null) transactions.transactions.add (entry);
        }

        return transactions;
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeTypedList (transactions);
    }

    private FantasyTransactions (Parcel in)
    {
        // Rebuilds the list through FantasyTransaction.CREATOR, matching writeTypedList in
        // writeToParcel.
        transactions = in.createTypedArrayList (FantasyTransaction.CREATOR);
    }

    public static final Parcelable.Creator<FantasyTransactions> CREATOR = new Parcelable.Creator<FantasyTransactions> ()
    {
        @Override
        public FantasyTransactions createFromParcel (Parcel in)
        {
            return new FantasyTransactions (in);
        }

        @Override
        public FantasyTransactions[] newArray (int size)
        {
            return new FantasyTransactions[size];
        }
    };

    private static final long serialVersionUID = -3504348357533373278L;
}
