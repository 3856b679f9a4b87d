/*
 * Holds a league's draft rules read from a JSON object: an ID, a same-team player count, and four
 * lists of positions, lineup slots and per-position limits, both overall and on one team. fromJson
 * fills the lists that the no-arg constructor creates, so a list is empty rather than null when
 * its JSON array is absent. The Parcel constructor and writeToParcel move the same seven fields in
 * the same order, so reordering only one side corrupts the read. CREATOR is the entry point for
 * unparceling.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DraftRules implements Parcelable
{
	public String fantasyLeagueId;
	public String secondaryId;
	public int nPlayersOnSameTeam;
	public ArrayList<Position> positions;
	public ArrayList<Lineup> lineups;
	public ArrayList<PositionRestriction> positionRestrictions;
	public ArrayList<PositionRestriction> sameTeamPositionRestrictions;


	public static DraftRules fromJson(JSONObject json)
	{
		DraftRules rules = new DraftRules();
		rules.fantasyLeagueId = json.optString("fantasyLeagueID");
		// A missing key yields -1, so callers can tell it apart from an explicit limit of 0.
		rules.nPlayersOnSameTeam  = json.optInt("nPlayersOnSameTeam", -1);
		
		JSONArray array = json.optJSONArray("expectedPositionsToFilterBy");
		// A missing or non-array key gives a count of 0, so the loop is skipped and the list stays
		// empty. Each of the four blocks below uses the same guard.
		int count = array == null ? 0 : array.length();
		for (int i = 0; i < count; i++)
		{
			Position position = Position.parse(array.optJSONObject(i));
			rules.positions.add(position);
		}

		array = json.optJSONArray("lineupSlots");
		count = array == null ? 0 : array.length();
		for (int i = 0; i < count; i++)
		{
			Lineup lineup = Lineup.fromJson(array.optJSONObject(i));
			rules.lineups.add(lineup);
		}
		
		array = json.optJSONArray("maxAmountOfPlayersPerPosition");
		count = array == null ? 0 : array.length();
		for (int i = 0; i < count; i++)
		{
			PositionRestriction positionRestriction = PositionRestriction.parse(array.optJSONObject(i));
			rules.positionRestrictions.add(positionRestriction);
		}
		
		// Same-team limits come from their own key and go into their own list, but they reuse
		// PositionRestriction.parse.
		array = json.optJSONArray("maxAmountOfPlayersPerPositionOnSameTeam");
		count = array == null ? 0 : array.length();
		for (int i = 0; i < count; i++)
		{
			PositionRestriction positionRestriction = PositionRestriction.parse(array.optJSONObject(i));
			rules.sameTeamPositionRestrictions.add(positionRestriction);
		}
		
		return rules;
	}
	

	private DraftRules()
	{
		this.positions = new ArrayList<>();
		this.lineups = new ArrayList<>();
		this.positionRestrictions = new ArrayList<>();
		this.sameTeamPositionRestrictions = new ArrayList<>();
	}
	
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. The lists are built here by the
	 * element creators, not by the no-arg constructor.
	 */
	private DraftRules(Parcel in)
	{
		this.fantasyLeagueId = in.readString();
		this.secondaryId = in.readString();
		this.nPlayersOnSameTeam = in.readInt();
		this.positions = in.createTypedArrayList(Position.CREATOR);
		this.lineups = in.createTypedArrayList(Lineup.CREATOR);
		this.positionRestrictions = in.createTypedArrayList(PositionRestriction.CREATOR);
		this.sameTeamPositionRestrictions = in.createTypedArrayList(PositionRestriction.CREATOR);
	}
	

	@Override
	public int describeContents()
	{
		return 0;
	}



	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeString(this.fantasyLeagueId);
		parcel.writeString(this.secondaryId);
		parcel.writeInt(this.nPlayersOnSameTeam);
		parcel.writeTypedList(this.positions);
		parcel.writeTypedList(this.lineups);
		parcel.writeTypedList(this.positionRestrictions);
		parcel.writeTypedList(this.sameTeamPositionRestrictions);
	}
	
	
	public static final Creator<DraftRules> CREATOR = new Creator<DraftRules>()
	{
		@Override
		public DraftRules createFromParcel(Parcel in)
		{
			return new DraftRules(in);
		}


		@Override
		public DraftRules[] newArray(int size)
		{
			return new DraftRules[size];
		}
	};
}
