/*
 * Wraps a list of league participants parsed from the resourceList array of a JSON object, and
 * carries that list across a Parcel as a typed list. fromJson returns null for a null or empty
 * object. Otherwise it returns an instance whose list holds each element that
 * FantasyLeagueParticipant.fromJson turned into a non-null participant.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FantasyLeagueParticipants implements Parcelable
{
	public ArrayList<FantasyLeagueParticipant> participants;

	/**
	 * Instantiates a new Fantasy league participants.
	 */
	private FantasyLeagueParticipants()
	{
		participants = new ArrayList<>();
	}


	/**
     *
     * Takes a json object and turns into a FantasyLeagueParticipants object.
     *
     * @param json the json object to be turned into a FantasyLeagueParticipants object.
     * @return      Returns the FantasyLeagueParticipants object otherwise null.
     */
    public static FantasyLeagueParticipants fromJson(JSONObject json)
    {
        FantasyLeagueParticipants participants = null;

        if (json != null && 0 != json.length())
        {
            participants = new FantasyLeagueParticipants();

            // The array is held as an Object and cast at each use. A missing or non-array
            // resourceList gives a count of 0 and an empty list, not null.
            Object array = json.optJSONArray("resourceList");
            int resourceCount = array == null ? 0 : ((JSONArray)array).length();

            for (int i = 0; i < resourceCount; i++)
            {
                FantasyLeagueParticipant participant = FantasyLeagueParticipant.fromJson(((JSONArray)array).optJSONObject(i));
                // Elements that are not objects, or are empty objects, yield null from
                // FantasyLeagueParticipant.fromJson and are dropped, so the list can be shorter
                // than the array.
                if (participant != null)
                {
                    participants.participants.add(participant);
                }
            }
        }

        return participants;
    }


	/**
	 * createTypedArrayList pairs with the writeTypedList call in writeToParcel.
	 */
	private FantasyLeagueParticipants(Parcel in)
	{
		this.participants = in.createTypedArrayList(FantasyLeagueParticipant.CREATOR);
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeTypedList(this.participants);
	}


	public static final Creator<FantasyLeagueParticipants> CREATOR = new Creator<FantasyLeagueParticipants>()
	{
		@Override
		public FantasyLeagueParticipants createFromParcel(Parcel in)
		{
			return new FantasyLeagueParticipants(in);
		}


		@Override
		public FantasyLeagueParticipants[] newArray(int size)
		{
			return new FantasyLeagueParticipants[size];
		}
	};
}
