/*
 * Holds a summary of the account balance, built from JSON by fromJson or restored from a Parcel.
 * fromJson rounds the balance to two decimals with BigDecimal. It then computes a dollar-formatted
 * available balance, either as balance minus the available value or as the sum of the sports and
 * racing pending amounts. moneyOnHold is null unless winnings are on hold, and the Parcel format
 * carries a presence byte so that null survives the round trip. reset clears the values but keeps
 * product and the map instance.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The AccountSummary class represents account summary information.
 */
public class AccountSummary implements Parcelable {
	
	public String name;									// Name of the Account Summary
	public double balance;								// Balance of user's account
	public String availableBalance;						// Computed from the "available" or pending amounts
	public String product;								// Name of product
	public Float moneyOnHold;							// Money on hold, set only when IRS winnings are on hold
	public HashMap<String, String> pendingByCategory;	// Pending balance by category
	
	@Override
	public int describeContents() {
	    return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(name);
	    dest.writeDouble(balance);
	    dest.writeString(availableBalance);
	    dest.writeString(product);
	    // A presence byte precedes the float: 0 means null with nothing else written, and 1 means
	    // a float follows; the constructor reads it the same way.
	    if(moneyOnHold == null) {
	    	dest.writeByte((byte)0);
	    }
	    else {
	    	dest.writeByte((byte)1);
	    	dest.writeFloat(moneyOnHold);
	    }	    
	    dest.writeMap(pendingByCategory);
	}
	
	public static final Creator<AccountSummary> CREATOR = new Creator<AccountSummary>() {
		@Override
		public AccountSummary createFromParcel(Parcel in) {
			return new AccountSummary(in);
		}
		
		@Override
		public AccountSummary[] newArray(int size) {
			return new AccountSummary[size];
		}
	};
	
	/**
	 * Balance must hold a numeric string: an absent key gives an empty string, and the BigDecimal
	 * constructor throws NumberFormatException on it. product is not set here, so it keeps the
	 * constructor's default.
	 */
	public static AccountSummary fromJson(JSONObject json) {
		// Start building the new AccountSummary.
		AccountSummary summary = new AccountSummary();
		
		// Get the elements name.
		summary.name = json.optString("Name");
		
		// Get the money on hold.
		boolean hold = json.optBoolean("IRSWinningsOnHold", false) || (json.optInt("IRSWinningsOnHold", 0) == 1);
		// A missing MoneyOnHold with the hold flag set gives 0.0, while no hold gives null.
		summary.moneyOnHold = hold ? (float) json.optDouble("MoneyOnHold", 0.0f) : null;
		
		// Get the account balance.
		BigDecimal balance = new BigDecimal(json.optString("Balance")).setScale(2, CoreUtils.ROUNDING_MODE);
		summary.balance = balance.doubleValue();
		
		// Compute the available balance.
		BigDecimal available = BigDecimal.ZERO.setScale(2, CoreUtils.ROUNDING_MODE);
		summary.pendingByCategory = new HashMap<String, String>();
		String availableString = json.optString("available");
		if(availableString.length() > 0) {
			// When available is given, the result is balance minus that value, and
			// pendingByCategory stays empty; for example, Balance 100 and available 25 give
			// "$75.00".
			available = balance.subtract(new BigDecimal(availableString).setScale(2, CoreUtils.ROUNDING_MODE));
		}
		else {
			// Without available, the sports and racing pending amounts are each stored as text in
			// the map and summed; for example, 3.5 and 1.25 give "$3.50", "$1.25" and an available
			// balance of "$4.75".
			String sportsPendingString = json.optString("sportsPending");
			if(sportsPendingString.length() > 0) {
				BigDecimal sportsPending = new BigDecimal(sportsPendingString).setScale(2, CoreUtils.ROUNDING_MODE);
				summary.pendingByCategory.put("Sports", String.format("$%1$s", sportsPending.toString()));
				available = available.add(sportsPending);
			}
			String racingPendingString = json.optString("racingPending");
			if(racingPendingString.length() > 0) {
				BigDecimal racingPending = new BigDecimal(racingPendingString).setScale(2, CoreUtils.ROUNDING_MODE);
				summary.pendingByCategory.put("Racing", String.format("$%1$s", racingPending.toString()));
				available = available.add(racingPending);
			}
		}
		summary.availableBalance = String.format("$%1$s", available.toString());
		
		return summary;
	}

	//-- CONSTRUCTORS --------------------------------------------------------------------------//
	
	public AccountSummary() {
		// Start with an empty map so reset can clear it without a null check, and with "Fantasy"
		// as the product, which fromJson leaves in place.
		this.pendingByCategory = new HashMap<String, String>();
		this.product = "Fantasy";
	}
	
	private AccountSummary(Parcel parcel) {
		this.name = parcel.readString();
		this.balance = parcel.readDouble();
		this.availableBalance = parcel.readString();
		this.product = parcel.readString();
		// Reads the presence byte that writeToParcel put before the optional float.
		this.moneyOnHold = (parcel.readByte() == 0) ? null : parcel.readFloat();
		this.pendingByCategory = parcel.readHashMap(HashMap.class.getClassLoader());
	}
	
	/**
	 * Clears parsed values for reuse: balance becomes NaN rather than 0, while product and the map
	 * instance are kept, and the map is emptied in place.
	 */
	public final void reset() {
		this.name = null;
		this.balance = Double.NaN;
		this.availableBalance = null;
		this.moneyOnHold = null;
		this.pendingByCategory.clear();
	}
}
