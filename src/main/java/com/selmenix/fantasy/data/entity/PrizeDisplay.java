/*
 * Describes one prize entry, with amounts, currencies, rank details and a list of ticket awards,
 * read from JSON. parse fills the scalar fields and builds each ticket through
 * TicketAward.fromJson. The Parcel constructor and writeToParcel keep one field order, and the
 * list travels through the TicketAward CREATOR.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrizeDisplay implements Parcelable, Serializable {

	/**
	 * Fixed stream identifier for Java serialization; changing it makes earlier serialized data
	 * unreadable into this class.
	 */
	private static final long serialVersionUID = 5300433109310613953L;
	public String awardedCurrency;
	public float awardedValue;
	public int prizeId;
	public boolean paidOutAsSpecialPrize;
	public String prizeName;
	public int prizeRank;
	public String prizeRankName;
	public float prizeValue;
	public String prizeValueCurrency;
	public ArrayList<TicketAward> tickets;
	
	/**
	 * Creates the ticket list up front, so parse and callers can add to it without a null check.
	 */
	public PrizeDisplay()
	{
		this.tickets = new ArrayList<TicketAward>();
	}

	/**
	 * Returns null for a null or empty object. The two float amounts default to NaN rather than 0
	 * when missing, so an absent "awardedValue" gives NaN, which callers can test with
	 * Float.isNaN. Ints default to 0, booleans to false, and strings to empty.
	 */
	public static PrizeDisplay parse(JSONObject jsonObj)
	{
		if(jsonObj == null || jsonObj.length() == 0)
		{
			return null;
		}
		
		PrizeDisplay prize = new PrizeDisplay();
		
		prize.awardedCurrency = jsonObj.optString("awardedCurrency");
		// optDouble returns a double, so the cast to float can round large or finely fractional
		// amounts.
		prize.awardedValue = (float) jsonObj.optDouble("awardedValue", Float.NaN);
		prize.prizeId = jsonObj.optInt("fantasyLeagueEventPrizeID", 0);
		prize.paidOutAsSpecialPrize = jsonObj.optBoolean("paidOutAsSpecialPrize", false);
		prize.prizeName = jsonObj.optString("prizeName");
		prize.prizeRank = jsonObj.optInt("prizeRank", 0);
		prize.prizeRankName = jsonObj.optString("prizeRankName");
		prize.prizeValue = (float) jsonObj.optDouble("prizeValue", Float.NaN);
		prize.prizeValueCurrency = jsonObj.optString("prizeValueCurrency");
		
		JSONArray ticketList = jsonObj.optJSONArray("ticketsAwarded");
		// Tickets are added only when the array exists and is non-empty; each entry is added
		// exactly as TicketAward.fromJson returns it.
		if(ticketList != null && ticketList.length() != 0)
		{
			for(int i = 0, l = ticketList.length(); i < l; i++)
			{
				TicketAward award = TicketAward.fromJson(ticketList.optJSONObject(i));
				prize.tickets.add(award);
			}
		}
		
		return prize;
	}
	
	/**
	 * Reads in the exact order writeToParcel writes, with the boolean as one byte where nonzero
	 * means true.
	 */
	private PrizeDisplay(Parcel parcel)
	{
		this.awardedCurrency = parcel.readString();
		this.awardedValue = parcel.readFloat();
		this.prizeId = parcel.readInt();
		this.paidOutAsSpecialPrize = parcel.readByte() != 0;
		this.prizeName = parcel.readString();
		this.prizeRank = parcel.readInt();
		this.prizeRankName = parcel.readString();
		this.prizeValue = parcel.readFloat();
		this.prizeValueCurrency = parcel.readString();
		// Rebuilds the tickets through TicketAward.CREATOR, matching writeTypedList in
		// writeToParcel.
		this.tickets = parcel.createTypedArrayList(TicketAward.CREATOR);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.awardedCurrency);
		dest.writeFloat(this.awardedValue);
		dest.writeInt(this.prizeId);
		dest.writeByte((byte) (this.paidOutAsSpecialPrize ? 1 : 0));
		dest.writeString(this.prizeName);
		dest.writeInt(this.prizeRank);
		dest.writeString(this.prizeRankName);
		dest.writeFloat(this.prizeValue);
		dest.writeString(this.prizeValueCurrency);
		dest.writeTypedList(this.tickets);
	}
	
	public static final Parcelable.Creator<PrizeDisplay> CREATOR = new Creator<PrizeDisplay>()
	{

		@Override
		public PrizeDisplay createFromParcel(Parcel source)
		{
			return new PrizeDisplay(source);
		}

		@Override
		public PrizeDisplay[] newArray(int size)
		{
			return new PrizeDisplay[size];
		}
		
	};

}
