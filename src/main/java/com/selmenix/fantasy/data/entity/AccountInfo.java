/*
 * Plain container of account details with no JSON parsing of its own; its fields are set directly
 * and the object crosses Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle fields in the same order and types, with booleans sent as bytes and the
 * address list and location sent as nested Parcelables. The public constructor starts with an
 * empty address list, while the Parcel constructor replaces it with the list read back.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * The AccountInfo class represents account information.
 */
public class AccountInfo implements Parcelable {
	
	public String username;
	/**
	 * Parceled as a typed list of Address, each element handled by Address.CREATOR.
	 */
	public ArrayList<Address> addresses;
	public boolean hasAcceptedTerms;
	public Date birthDate;
	public String phoneNumber;
	public boolean isEmailVerified;
	public String emailAddress;
	public int countryId;
	public int stateId;
	public int cityId;
	public int postalCodeId;
	public double latitude;
	public String firstName;
	public boolean isOptedIn;
	public String lastName;
	public boolean isMinor;
	public boolean isBlocked;
	public String middleName;
	public double longitude;
	public String title;
	/**
	 * Parceled as a nested Parcelable and restored with its own class loader.
	 */
	public Location location;
	public String gender;
	public int accessLevel;
	public String nickname;
	public double creditLimit;
	
	public String secondaryEmail;
	public double maxDeposit;
	public String referralCode;
	
	@Override
	public int describeContents() {
	    return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    // The write order here is the wire format and must match the reads in the private Parcel
	    // constructor line by line.
	    dest.writeString(username);
	    dest.writeTypedList(addresses);
	    dest.writeByte((byte) (hasAcceptedTerms ? 1 : 0));
	    dest.writeSerializable(birthDate);
	    dest.writeString(phoneNumber);
	    dest.writeByte((byte) (isEmailVerified ? 1 : 0));
	    dest.writeString(emailAddress);
	    dest.writeInt(countryId);
	    dest.writeInt(stateId);
	    dest.writeInt(cityId);
	    dest.writeInt(postalCodeId);
	    dest.writeDouble(latitude);
	    dest.writeString(firstName);
	    dest.writeByte((byte) (isOptedIn ? 1 : 0));
	    dest.writeString(lastName);
	    dest.writeByte((byte) (isMinor ? 1 : 0));
	    dest.writeByte((byte) (isBlocked ? 1 : 0));
	    dest.writeString(middleName);
	    dest.writeDouble(longitude);
	    dest.writeString(title);
	    dest.writeParcelable(location, flags);
	    dest.writeString(gender);
	    dest.writeInt(accessLevel);
	    dest.writeString(nickname);
	    dest.writeDouble(creditLimit);
	    dest.writeString(secondaryEmail);
	    dest.writeDouble(maxDeposit);
	    dest.writeString(referralCode);
	}
	
	public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
		
		@Override
		public AccountInfo createFromParcel(Parcel in) {
			return new AccountInfo(in);
		}
		
		@Override
		public AccountInfo[] newArray(int size) {
			return new AccountInfo[size];
		}
	};

	//-- CONSTRUCTORS --------------------------------------------------------------------------//
	
	public AccountInfo() {
		// Starts empty so code adding addresses to a new instance does not meet a null list.
		addresses = new ArrayList<>();
	}
	
	/**
	 * Mirrors writeToParcel exactly; a mismatch in order or type would shift every later field.
	 */
	private AccountInfo(Parcel parcel) {
	    username 			= parcel.readString();
	    addresses 			= parcel.createTypedArrayList(Address.CREATOR);
	    // Booleans were written as 1 or 0, so any non-zero byte becomes true.
	    hasAcceptedTerms 	= parcel.readByte() != 0;
	    birthDate 			= (Date)parcel.readSerializable();
	    phoneNumber 		= parcel.readString();
	    isEmailVerified 	= parcel.readByte() != 0;
	    emailAddress 		= parcel.readString();
	    countryId 			= parcel.readInt();
	    stateId 			= parcel.readInt();
	    cityId 				= parcel.readInt();
	    postalCodeId 		= parcel.readInt();
	    latitude 			= parcel.readDouble();
	    firstName 			= parcel.readString();
	    isOptedIn 			= parcel.readByte() != 0;
	    lastName 			= parcel.readString();
	    isMinor 			= parcel.readByte() != 0;
	    isBlocked 			= parcel.readByte() != 0;
	    middleName 			= parcel.readString();
	    longitude 			= parcel.readDouble();
	    title 				= parcel.readString();
	    location 			= parcel.readParcelable(Location.class.getClassLoader());
	    gender 				= parcel.readString();
	    accessLevel 		= parcel.readInt();
	    nickname 			= parcel.readString();
	    creditLimit 		= parcel.readDouble();
	    secondaryEmail 		= parcel.readString();
	    maxDeposit 			= parcel.readDouble();
	    referralCode 		= parcel.readString();
	}

	/**
	 * One postal address of the account, kept as the lines it is written in.
	 */
	public static class Address implements Parcelable {

		/**
		 * Initialized at declaration so the Parcel constructor below can fill it in place; field
		 * initializers run before the constructor body.
		 */
		public ArrayList<String> lines = new ArrayList<>();

		public Address() {
		}

		private Address(Parcel parcel) {
			// Fills the existing list from the string list that writeToParcel wrote.
			parcel.readStringList(lines);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeStringList(lines);
		}

		public static final Creator<Address> CREATOR = new Creator<Address>() {
			@Override
			public Address createFromParcel(Parcel in) {
				return new Address(in);
			}

			@Override
			public Address[] newArray(int size) {
				return new Address[size];
			}
		};
	}
}
