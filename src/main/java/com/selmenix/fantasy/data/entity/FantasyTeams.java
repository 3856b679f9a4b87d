/*
 * Wraps the "resourceList" array of a JSON response as a list of FantasyTeam objects and carries
 * it as a Parcelable, writing and reading the list as one typed list.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;

public class FantasyTeams implements Parcelable
{
    public ArrayList<FantasyTeam> teams;

    public static FantasyTeams fromJson (JSONObject json)
    {
        // Only null yields null; an empty object gives an instance with an empty list.
        if (json == null) {
            return null;
        }

        FantasyTeams teams = new FantasyTeams ();

        JSONArray array = json.optJSONArray("resourceList");
        int count = array == null ? 0 : array.length();

        for (int i = 0; i < count; i++) {
            // Each array index goes to FantasyTeam.fromJson, and the result is added without a
            // null check, so the list holds one slot per array element.
            teams.teams.add (FantasyTeam.fromJson (array.optJSONObject(i)));
        }

        return teams;
    }

    private FantasyTeams ()
    {
        teams = new ArrayList<> ();
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeTypedList (teams);
    }

    private FantasyTeams (Parcel in)
    {
        teams = in.createTypedArrayList (FantasyTeam.CREATOR);
    }

    public static final Parcelable.Creator<FantasyTeams> CREATOR = new Parcelable.Creator<FantasyTeams> ()
    {
        @Override
        public FantasyTeams createFromParcel (Parcel in)
        {
            return new FantasyTeams (in);
        }

        @Override
        public FantasyTeams[] newArray (int size)
        {
            return new FantasyTeams[size];
        }
    };
}
