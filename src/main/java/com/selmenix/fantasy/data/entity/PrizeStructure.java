/*
 * Describes how a prize pool pays out: a payout type, a pool size and an ordered list of
 * PrizeDisplay entries read from JSON. parse builds each entry with PrizeDisplay.parse. The parcel
 * code writes the type, then the list, then the size.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrizeStructure implements Parcelable, Serializable {

	private static final long serialVersionUID = 568310994431684144L;
	public String payoutType;
	public int prizePoolSize;
	public ArrayList<PrizeDisplay> prizes;
	
	public PrizeStructure()
	{
		this.prizes = new ArrayList<PrizeDisplay>();
	}
	
	/**
	 * Returns null for a null or empty object. A missing "sizeOfPrizePool" gives 0, and a missing
	 * "currencyPayoutType" gives an empty string.
	 */
	public static PrizeStructure parse(JSONObject jsonObj)
	{
		if(jsonObj == null || jsonObj.length() == 0)
		{
			return null;
		}
		
		PrizeStructure prizeStructure = new PrizeStructure();
		
		prizeStructure.payoutType = jsonObj.optString("currencyPayoutType");
		prizeStructure.prizePoolSize = jsonObj.optInt("sizeOfPrizePool", 0);
		
		JSONArray prizeList = jsonObj.optJSONArray("prizeList");
		if(prizeList != null && prizeList.length() != 0)
		{
			for(int i = 0, l = prizeList.length(); i < l; i++)
			{
				PrizeDisplay prize = PrizeDisplay.parse(prizeList.optJSONObject(i));
				// PrizeDisplay.parse returns null for null or empty entries, and those are
				// skipped, so the list can be shorter than "prizeList".
				if(prize != null)
				{
					prizeStructure.prizes.add(prize);
				}
			}
		}
		
		return prizeStructure;
	}
	
	/**
	 * The order is type, list, size, which differs from the field declaration order but matches
	 * writeToParcel; changing one without the other misreads the size.
	 */
	private PrizeStructure(Parcel parcel)
	{
		this.payoutType = parcel.readString();
		this.prizes = parcel.createTypedArrayList(PrizeDisplay.CREATOR);
		this.prizePoolSize = parcel.readInt();
	}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.payoutType);
		dest.writeTypedList(this.prizes);
		dest.writeInt(this.prizePoolSize);
	}
	
	public static final Parcelable.Creator<PrizeStructure> CREATOR = new Creator<PrizeStructure>()
	{

		@Override
		public PrizeStructure createFromParcel(Parcel source)
		{
			return new PrizeStructure(source);
		}

		@Override
		public PrizeStructure[] newArray(int size)
		{
			return new PrizeStructure[size];
		}
	};

}
