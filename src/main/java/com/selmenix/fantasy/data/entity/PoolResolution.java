/*
 * Holds the outcome figures of one pool as three strings and six doubles, filled by callers
 * through the public fields. The private Parcel constructor and writeToParcel handle the fields in
 * one fixed order so the object can pass between Android components.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PoolResolution implements Parcelable
{
	public String poolId;
	public String poolName;
	public String resolutionType;
	
	public double totalPool;
	public double payoutRate;
	
	public double entryFee;
	public double prizeTotal;
	public double commission;
	public double netPool;
	
	/**
	 * Leaves the strings null and every amount at 0.0 until callers set them.
	 */
	public PoolResolution() 
	{
		
	}
	
	/**
	 * Strings are read first and then the six doubles, matching writeToParcel exactly. A Parcel is
	 * read by position, so a change to either side alone misaligns every later value.
	 */
	private PoolResolution(Parcel parcel)
	{
		this.poolId = parcel.readString();
		this.poolName = parcel.readString();
		this.resolutionType = parcel.readString();
		
		this.totalPool = parcel.readDouble();
		this.payoutRate = parcel.readDouble();
		this.entryFee = parcel.readDouble();
		this.prizeTotal = parcel.readDouble();
		this.commission = parcel.readDouble();
		this.netPool = parcel.readDouble();
	}

	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(this.poolId);
		dest.writeString(this.poolName);
		dest.writeString(this.resolutionType);
		
		dest.writeDouble(this.totalPool);
		dest.writeDouble(this.payoutRate);
		dest.writeDouble(this.entryFee);
		dest.writeDouble(this.prizeTotal);
		dest.writeDouble(this.commission);
		dest.writeDouble(this.netPool);
	}
	
	public static final Parcelable.Creator<PoolResolution> CREATOR = new Parcelable.Creator<PoolResolution>()
	{

		@Override
		public PoolResolution createFromParcel(Parcel source)
		{
			return new PoolResolution(source);
		}

		@Override
		public PoolResolution[] newArray(int size)
		{
			return new PoolResolution[size];
		}
	};
}
