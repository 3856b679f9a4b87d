/*
 * Parses a login response from JSON into a session token, account figures and profile fields, and
 * carries the result across Android components as a Parcelable. fromJson and the parcel CREATOR
 * are the only ways to get an instance, because both constructors are private. Credit limit,
 * betting flag and token are read only when the parsed status is SUCCESS; on any other status they
 * stay 0 or null. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import org.json.JSONException;
import org.json.JSONObject;

public class Login implements Parcelable {

    public String token;
    public double accountBalance;
    public int creditLimit;
    public String version;
    public int bettingOn;
    public ResponseStatus status;
    public String code;
    public String message;
    public String playerMessage;
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;
    public String dateOfBirth;
    public String gender;

    /**
     * Returns null for a null or empty object. Missing string keys become empty strings, and a
     * missing AccountBalance becomes NaN, the default of the one-argument optDouble.
     */
    public static Login fromJson (JSONObject json) {
        if (json == null || json.length() == 0) return null;
        Login o = new Login();
        o.accountBalance = json.optDouble("AccountBalance");
        o.status = ResponseStatus.fromResponse(json.optString("Status"));
        o.code = json.optString("Code");
        o.version = json.optString("Version");
        o.message = json.optString("Message");
        o.playerMessage = json.optString("PlayerMessage");
        o.firstName = json.optString("FirstName");
        o.lastName = json.optString("LastName");
        o.email = json.optString("Email");
        o.dateOfBirth = json.optString("DOB");
        o.gender = json.optString("Gender");

        try {
            // PhoneNumbers may be absent or an explicit JSON null, and either case leaves
            // phoneNumber null. Otherwise the Number of the first array element is taken. A
            // non-array value, an empty array or a missing Number throws JSONException, which is
            // logged while parsing goes on.
            boolean isNull = (json.opt("PhoneNumbers") == null || json.opt("PhoneNumbers") == JSONObject.NULL);
            if (!isNull) o.phoneNumber = json.getJSONArray("PhoneNumbers").getJSONObject(0).getString("Number");
        } catch (JSONException e) {
            LogDispatcher.warn(SportsbookApp.getAppString(R.string.error_parsing_json), e);
        }
        // Example: a SUCCESS status with Session {Token: t} sets token to t. Any other status
        // returns a Login with the message and profile fields but no token.
        if (o.status == ResponseStatus.SUCCESS) {
            o.creditLimit = json.optInt("CreditLimit", 0);
            o.bettingOn = json.optInt("BettingOn", 0);
            JSONObject session = json.optJSONObject("Session");
            if (session != null) {
                o.token = session.optString("Token");
            }
        }
        return o;
    }

	private Login () {
		// Nothing to do here
	}

	/**
	 * The order here differs from declaration order (phoneNumber follows dateOfBirth) and must
	 * stay identical to writeToParcel. status goes through Java serialization, so a null status
	 * survives the round trip.
	 */
	private Login (Parcel in) {
		this.token = in.readString();
        this.accountBalance = in.readDouble();
		this.creditLimit = in.readInt();
        this.version = in.readString();
		this.bettingOn = in.readInt();
		this.status = (ResponseStatus) in.readSerializable();
		this.code = in.readString();
        this.message = in.readString();
		this.playerMessage = in.readString();
		this.firstName = in.readString();
        this.lastName = in.readString();
		this.email = in.readString();
		this.dateOfBirth = in.readString();
		this.phoneNumber = in.readString();
		this.gender = in.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(token);
        dest.writeDouble(this.accountBalance);
		dest.writeInt(this.creditLimit);
        dest.writeString(version);
		dest.writeInt(this.bettingOn);
		dest.writeSerializable(status);
		dest.writeString(code);
        dest.writeString(message);
		dest.writeString(playerMessage);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(email);
		dest.writeString(dateOfBirth);
		dest.writeString(this.phoneNumber);
		dest.writeString(gender);
    }

	public static final Creator<Login> CREATOR = new Creator<Login>() {
		public Login createFromParcel(Parcel in) {
			return new Login(in);
		}

		public Login[] newArray(int size) {
			return new Login[size];
		}
	};
}
