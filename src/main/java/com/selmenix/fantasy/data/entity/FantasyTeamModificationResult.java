/*
 * Captures the server's reply to a fantasy team save: whether the team was saved and valid, status
 * codes, messages and any ApiError entries. fromJson parses it from JSON, and it is moved between
 * components as a Parcelable. The no-argument constructor creates the error list, so fromJson can
 * append to it directly.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;

public class FantasyTeamModificationResult implements Parcelable
{
    public ArrayList<ApiError> apiErrors;
    public String friendlyMessage;
    public boolean fantasyTeamWasSaved;
    public int httpStatusCode;
    public String message;
    public String resourceIdentifier;
    public int status;
    public boolean submittedFantasyTeamIsValid;

    public static FantasyTeamModificationResult fromJson (JSONObject json)
    {
        // A null or empty object gives null rather than a result with default fields.
        if (json == null || json.length () == 0) {
            return null;
        }

        FantasyTeamModificationResult result = new FantasyTeamModificationResult ();

        result.friendlyMessage = json.optString("friendlyMessage");
        result.fantasyTeamWasSaved = json.optBoolean("fantasyTeamWasSaved", false);
        // httpStatusCode defaults to 0 when absent, and no HTTP response uses 0, so 0 marks a
        // missing code.
        result.httpStatusCode = json.optInt("httpStatusCode", 0);
        result.message = json.optString("message");
        result.resourceIdentifier = json.optString("resourceIdentifier");
        result.status = json.optInt("status", 0);
        result.submittedFantasyTeamIsValid = json.optBoolean("submittedFantasyTeamIsValid", false);

        // A missing or non-array "apiErrors" leaves the list empty but non-null; entries for which
        // ApiError.fromJson returns null are skipped.
        JSONArray errors = json.optJSONArray("apiErrors");
        int count = errors == null ? 0 : errors.length();

        if (count != 0)
        {
            for (int i = 0; i < count; i++)
            {
                ApiError error = ApiError.fromJson (errors.optJSONObject(i));
                if (error != null) {
                    result.apiErrors.add (error);
                }
            }
        }

        return result;
    }

    private FantasyTeamModificationResult ()
    {
        apiErrors = new ArrayList<> ();
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        // The error list goes first and the other fields follow in declaration order; the Parcel
        // constructor must read in this same sequence.
        dest.writeTypedList (apiErrors);
        dest.writeString (friendlyMessage);
        dest.writeByte ((byte) (fantasyTeamWasSaved ? 1 : 0));
        dest.writeInt (httpStatusCode);
        dest.writeString (message);
        dest.writeString (resourceIdentifier);
        dest.writeInt (status);
        dest.writeByte ((byte) (submittedFantasyTeamIsValid ? 1 : 0));
    }

    private FantasyTeamModificationResult (Parcel in)
    {
        apiErrors = in.createTypedArrayList (ApiError.CREATOR);
        friendlyMessage = in.readString ();
        // Flags are written as 1 or 0 and read back by comparing with 1.
        fantasyTeamWasSaved = in.readByte () == 1;
        httpStatusCode = in.readInt ();
        message = in.readString ();
        resourceIdentifier = in.readString ();
        status = in.readInt ();
        submittedFantasyTeamIsValid = in.readByte () == 1;
    }

    public static final Parcelable.Creator<FantasyTeamModificationResult> CREATOR = new Parcelable.Creator<FantasyTeamModificationResult> ()
    {
        @Override
        public FantasyTeamModificationResult createFromParcel (Parcel in)
        {
            return new FantasyTeamModificationResult (in);
        }

        @Override
        public FantasyTeamModificationResult[] newArray (int size)
        {
            return new FantasyTeamModificationResult[size];
        }
    };
}
