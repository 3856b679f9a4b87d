/*
 * Parses the "resourceList" array of a JSON response into a list of FantasyTeamLite entries and
 * carries that list between Android components as a Parcelable. fromJson builds an instance from
 * JSON, and CREATOR rebuilds one from a Parcel through the private Parcel constructor.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;

public class FantasyTeamLites implements Parcelable
{
    public ArrayList<FantasyTeamLite> lites; // list of fantasy teams

    public static FantasyTeamLites fromJson (JSONObject json)
    {
        // A null or empty object returns null, so callers must null-check; an object without
        // "resourceList" instead yields an instance with an empty list.
        if (json == null || json.length() == 0) {
            return null;
        }

        FantasyTeamLites lites = new FantasyTeamLites ();

        JSONArray array = json.optJSONArray("resourceList");
        int count = array == null ? 0 : array.length();

        for (int i = 0; i < count; i++)
        {
            // Entries for which FantasyTeamLite.fromJson returns null are skipped, so the list can
            // be shorter than the array.
            FantasyTeamLite lite = FantasyTeamLite.fromJson (array.optJSONObject(i));
            if (lite != null) {
                lites.lites.add (lite);
            }
        }

        return lites;
    }

    private FantasyTeamLites ()
    {
        lites = new ArrayList<> ();
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeTypedList (lites);
    }

    private FantasyTeamLites (Parcel in)
    {
        lites = in.createTypedArrayList (FantasyTeamLite.CREATOR);
    }

    public static final Parcelable.Creator<FantasyTeamLites> CREATOR = new Parcelable.Creator<FantasyTeamLites> ()
    {
        @Override
        public FantasyTeamLites createFromParcel (Parcel in)
        {
            return new FantasyTeamLites (in);
        }

        @Override
        public FantasyTeamLites[] newArray (int size)
        {
            return new FantasyTeamLites[size];
        }
    };
}
