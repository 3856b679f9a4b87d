/*
 * Holds one lineup's ids, name, sport, submission flag, entry count, league, position, creation
 * date, status text and slots, and carries them between Android components as a Parcelable. The
 * Parcel constructor reads the fields back in exactly the order writeToParcel writes them, so the
 * two methods must change together.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class FantasyLineup implements Parcelable {
	public int lineupId;
	public int ownerTeamId;
	public String lineupName;
	public int sportId;
	public boolean isSubmitted;
	public int entryCount;
	public int leagueId;
	public int position;
	public Date createdDate;
	public String statusText;
	public ArrayList<LineupSlotLite> lineupSlots;

	/**
	 * The slot list starts empty rather than null, so callers can add slots without a check.
	 */
	private FantasyLineup() {
		lineupSlots = new ArrayList<>();
	}

	private FantasyLineup(Parcel in) {
		lineupId = in.readInt();
		ownerTeamId = in.readInt();
		lineupName = in.readString();
		sportId = in.readInt();
		isSubmitted = in.readByte() != 0;
		entryCount = in.readInt();
		lineupSlots = in.createTypedArrayList(LineupSlotLite.CREATOR);
		leagueId = in.readInt();
		position = in.readInt();
		createdDate = (Date) in.readSerializable();
		statusText = in.readString();
	}

	public static final Creator<FantasyLineup> CREATOR = new Creator<FantasyLineup>() {
		@Override
		public FantasyLineup createFromParcel(Parcel in) {
			return new FantasyLineup(in);
		}

		@Override
		public FantasyLineup[] newArray(int size) {
			return new FantasyLineup[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(lineupId);
		dest.writeInt(ownerTeamId);
		dest.writeString(lineupName);
		dest.writeInt(sportId);
		dest.writeByte((byte) (isSubmitted ? 1 : 0));
		dest.writeInt(entryCount);
		// The slot list sits between entryCount and leagueId in the stream; moving this write
		// without the matching read in the Parcel constructor shifts every later field.
		dest.writeTypedList(lineupSlots);
		dest.writeInt(leagueId);
		dest.writeInt(position);
		dest.writeSerializable(createdDate);
		dest.writeString(statusText);
	}
}
