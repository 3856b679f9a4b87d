/*
 * Holds one player's match and season statistics as flat public fields that callers fill and read
 * directly. The object moves between Android components through Parcel and can also go through
 * Java serialization. The private Parcel constructor and writeToParcel must handle the same fields
 * in the same order, and CREATOR is how Android calls that constructor.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

public class PlayerStatistics implements Parcelable, Serializable {

	/**
	 * Fixed stream identifier for Java serialization; changing it stops streams written under the
	 * old value from deserializing into this class.
	 */
	private static final long serialVersionUID = -6070099477080470096L;
	public String playerName;
	public boolean active;
	public int goals;
	public int assists;
	public int shots;
	public int fouls;
	public String teamName;
	public String opponentName;
	public String position;
	public String season;
	public int matchesPlayed;

	public String firstName;
	public String lastName;

	/**
	 * Sent through the parcel with writeSerializable rather than as a primitive, so a null date
	 * goes through as null.
	 */
	public Date birthDate;
	public float height;
	public String nationality;
	public int shirtNumber;
	public String countryCode;

	public String injuryStatus;

	public String agentName;

	public int rating;

	/**
	 * Most numeric stats are floats, so parceled values come back exactly as written, fractional
	 * parts included.
	 */
	public float passAccuracy;
	public float tackles;
	public float interceptions;
	public float saves;
	public float minutesPlayed;
	public float yellowCards;
	public float redCards;
	public float crosses;
	public float dribbles;
	public Date lastUpdated;

	public boolean captain;
	public float formScore;
	public float averageScore;

	public String notes;
	public int rank;
	public String statusText;
	public String summary;

	/**
	 * Leaves every field at its Java default (null strings and dates, zero numbers, false flags);
	 * callers set the public fields afterwards.
	 */
	public PlayerStatistics() {
	}
	
	/**
	 * Parcel data carries no field names, only values in sequence. Each read here must match the
	 * write at the same position in writeToParcel. Adding or moving a field on one side only makes
	 * every later field read the wrong bytes.
	 */
	private PlayerStatistics(Parcel parcel){
		this.playerName = parcel.readString();
		// The boolean travels as one byte; writeToParcel writes 1 or 0, and any nonzero byte reads
		// back as true.
		this.active = parcel.readByte() != 0;
		this.goals = parcel.readInt();
		this.assists = parcel.readInt();
		this.shots = parcel.readInt();
		this.fouls = parcel.readInt();
		this.teamName = parcel.readString();
		this.opponentName = parcel.readString();
		this.position = parcel.readString();
		this.season = parcel.readString();
		this.matchesPlayed = parcel.readInt();
		this.firstName = parcel.readString();
		this.lastName = parcel.readString();
		// readSerializable returns a plain Serializable, so the cast restores the Date written by
		// writeSerializable.
		this.birthDate = (Date) parcel.readSerializable();
		this.height = parcel.readFloat();
		this.nationality = parcel.readString();
		this.shirtNumber = parcel.readInt();
		this.countryCode = parcel.readString();
		this.injuryStatus = parcel.readString();
		this.agentName = parcel.readString();
		this.rating = parcel.readInt();
		this.passAccuracy = parcel.readFloat();
		this.tackles = parcel.readFloat();
		this.interceptions = parcel.readFloat();
		this.saves = parcel.readFloat();
		this.minutesPlayed = parcel.readFloat();
		this.yellowCards = parcel.readFloat();
		this.redCards= parcel.readFloat();
		this.crosses = parcel.readFloat();
		this.dribbles = parcel.readFloat();
		this.lastUpdated = (Date) parcel.readSerializable();
		// Second boolean, encoded like active: one byte, 1 for true and 0 for false.
		this.captain = parcel.readByte() != 0;
		this.formScore = parcel.readFloat();
		this.averageScore = parcel.readFloat();
		this.notes = parcel.readString();
		this.rank = parcel.readInt();
		this.statusText = parcel.readString();
		this.summary = parcel.readString();
	}

	/**
	 * Returns 0 because none of the fields hold file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Keep the write order in step with the Parcel constructor; a new field needs a write here and
	 * a read there at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.playerName);
		dest.writeByte((byte) (this.active ? 1 : 0));
		dest.writeInt(this.goals);
		dest.writeInt(this.assists);
		dest.writeInt(this.shots);
		dest.writeInt(this.fouls);
		dest.writeString(this.teamName);
		dest.writeString(this.opponentName);
		dest.writeString(this.position);
		dest.writeString(this.season);
		dest.writeInt(this.matchesPlayed);
		dest.writeString(this.firstName);
		dest.writeString(this.lastName);
		dest.writeSerializable(this.birthDate);
		dest.writeFloat(this.height);
		dest.writeString(this.nationality);
		dest.writeInt(this.shirtNumber);
		dest.writeString(this.countryCode);
		dest.writeString(this.injuryStatus);
		dest.writeString(this.agentName);
		dest.writeInt(this.rating);
		dest.writeFloat(this.passAccuracy);
		dest.writeFloat(this.tackles);
		dest.writeFloat(this.interceptions);
		dest.writeFloat(this.saves);
		dest.writeFloat(this.minutesPlayed);
		dest.writeFloat(this.yellowCards);
		dest.writeFloat(this.redCards);
		dest.writeFloat(this.crosses);
		dest.writeFloat(this.dribbles);
		dest.writeSerializable(this.lastUpdated);
		dest.writeByte((byte) (this.captain ? 1 : 0));
		dest.writeFloat(this.formScore);
		dest.writeFloat(this.averageScore);
		dest.writeString(this.notes);
		dest.writeInt(this.rank);
		dest.writeString(this.statusText);
		dest.writeString(this.summary);
	}
	
	/**
	 * Android finds this factory by the exact field name CREATOR when unparceling, so it must stay
	 * public static final.
	 */
	public static final Parcelable.Creator<PlayerStatistics> CREATOR = new Parcelable.Creator<PlayerStatistics>() {

		@Override
		public PlayerStatistics createFromParcel(Parcel source) {
			return new PlayerStatistics(source);
		}

		@Override
		public PlayerStatistics[] newArray(int size) {
			return new PlayerStatistics[size];
		}
		
	};
}
