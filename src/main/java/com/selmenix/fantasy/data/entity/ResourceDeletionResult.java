/*
 * Carries the result of an API request that deletes a resource: a status code, a count, a message,
 * the resource's name and id, and any errors. It moves between Android components as a Parcel.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Represents a result from the API of a resource deletion.
 */
public class ResourceDeletionResult implements Parcelable {
    
    public int code;
    public int count;
    public ArrayList<ApiError> errors;
    public String message;
    public String resourceId;
    public String resourceName;
    
    /**
     * This non-Parcel constructor is private and sets errors to an empty list instead of null.
     */
    private ResourceDeletionResult() {
        errors = new ArrayList<>();
    }
    
    /**
     * Reads back the six fields in the sequence writeToParcel emits them, starting with the error
     * list built through ApiError.CREATOR.
     */
    private ResourceDeletionResult(Parcel in) {
        errors = in.createTypedArrayList(ApiError.CREATOR);
        message = in.readString();
        code = in.readInt();
        resourceName = in.readString();
        resourceId = in.readString();
        count = in.readInt();
    }
    
    public static final Parcelable.Creator<ResourceDeletionResult> CREATOR = new Parcelable.Creator<ResourceDeletionResult>() {
        public ResourceDeletionResult createFromParcel(Parcel in) {
            return new ResourceDeletionResult(in);
        }
        
        public ResourceDeletionResult[] newArray(int size) {
            return new ResourceDeletionResult[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // errors goes first and count last; the constructor above must read in this same sequence,
        // or values land in the wrong fields.
        dest.writeTypedList(errors);
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeString(resourceName);
        dest.writeString(resourceId);
        dest.writeInt(count);
    }
    
}
