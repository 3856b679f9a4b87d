/*
 * Holds an ordered list of AccountFantasyLeague entries, built from the resourceList array of a
 * JSON response or restored from a Parcel. The list is written and read as a typed list, so every
 * element is parceled through AccountFantasyLeague's own writeToParcel and CREATOR.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The AccountFantasyLeagues class represents an ordered list of AccountFantasyLeague.
 */
public class AccountFantasyLeagues implements Parcelable {
	
	public ArrayList<AccountFantasyLeague> leagues = new ArrayList<AccountFantasyLeague>();
	
	public static AccountFantasyLeagues fromJson(JSONObject json) {
		// A null or key-less object gives null, while an object without a resourceList array gives
		// an empty collection.
		if((json == null) || (json.length() == 0)) { 
			return null; 
		}
		AccountFantasyLeagues collection = new AccountFantasyLeagues();
		JSONArray resourceListArray = json.optJSONArray("resourceList");
		int count = (resourceListArray == null) ? 0 : resourceListArray.length();
		for (int i = 0; i < count; i++) {
			// A non-object element yields null here, and AccountFantasyLeague.fromJson then
			// returns null for it, as it does for an empty object; such entries are skipped rather
			// than added.
			JSONObject resourceListEntry = resourceListArray.optJSONObject(i);
			AccountFantasyLeague league = AccountFantasyLeague.fromJson(resourceListEntry);
			if (league != null) { collection.leagues.add(league); }
		}
		return collection;
	}
	
	//-- PARCELABLE INTERFACE ------------------------------------------------------------------//
	
	@Override
	public int describeContents() {
	    return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeTypedList(leagues);
	}
	
	public static final Creator<AccountFantasyLeagues> CREATOR = new Creator<AccountFantasyLeagues>() {
		@Override
		public AccountFantasyLeagues createFromParcel(Parcel in) {
			return new AccountFantasyLeagues(in);
		}
		
		@Override
		public AccountFantasyLeagues[] newArray(int size) {
			return new AccountFantasyLeagues[size];
		}
	};
	
	//-- CONSTRUCTORS --------------------------------------------------------------------------//
	
    public AccountFantasyLeagues() {
    }
    
    private AccountFantasyLeagues(Parcel parcel) {
    	// Replaces the list created by the field initializer with the one rebuilt through
    	// AccountFantasyLeague.CREATOR, keeping the original order.
    	this.leagues = parcel.createTypedArrayList(AccountFantasyLeague.CREATOR);
    }
}
