/*
 * Holds a list of FantasyLeague objects read from the resourceList array of a JSON object, and
 * moves that list through a Parcel as a typed list. fromJson yields null for a null or empty
 * object. Otherwise it returns an instance whose list may still be empty.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FantasyLeagues implements Parcelable
{
	public ArrayList<FantasyLeague> leagues;

	/**
	 * Instantiates a new Fantasy leagues.
	 */
	public FantasyLeagues()
	{
		this.leagues = new ArrayList<>();
	}


	/**
     *
     * Takes a json object and turns into a FantasyLeagues object.
     *
     * @param json the json object to be turned into a FantasyLeagues object.
     *
     * @return      Returns the FantasyLeagues object otherwise null.
     */

    public static FantasyLeagues fromJson(JSONObject json)
    {
        FantasyLeagues event = null;

        if (json != null && 0 != json.length())
        {
            event = new FantasyLeagues();

            // A missing or non-array resourceList leaves the count at 0, so the result is an empty
            // container rather than null.
            Object array = json.optJSONArray("resourceList");
            int resourceCount = array == null ? 0 : ((JSONArray)array).length();

            for (int i = 0; i < resourceCount; i++)
            {
                FantasyLeague league = FantasyLeague.fromJson(((JSONArray)array).optJSONObject(i));
                // FantasyLeague.fromJson returns null for entries that are not objects or are
                // empty objects. Those entries are skipped, so list positions need not match array
                // indices.
                if (league != null)
                {
                    event.leagues.add(league);
                }
            }
        }

        return event;
    }


	/**
	 * Reads the list with FantasyLeague.CREATOR in the same form writeToParcel writes it. The
	 * public constructor is bypassed here.
	 */
	private FantasyLeagues(Parcel in)
	{
		this.leagues = in.createTypedArrayList(FantasyLeague.CREATOR);
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeTypedList(this.leagues);
	}


	public static final Creator<FantasyLeagues> CREATOR = new Creator<FantasyLeagues>()
	{
		@Override
		public FantasyLeagues createFromParcel(Parcel in)
		{
			return new FantasyLeagues(in);
		}


		@Override
		public FantasyLeagues[] newArray(int size)
		{
			return new FantasyLeagues[size];
		}
	};
}
