/*
 * Holds the outcome of an API call that creates a resource: a status code, a count, a message, the
 * created resource's name and id, and a list of errors. It travels between Android components as a
 * Parcel.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Represents a result from the API of a resource creation.
 */
public class ResourceCreationResult implements Parcelable {
    
    public int code;
    public int count;
    public ArrayList<ApiError> errors;
    public String message;
    public String resourceId;
    public String resourceName;
    
    /**
     * Private, so outside code gets instances only through CREATOR; errors starts as an empty list
     * rather than null.
     */
    private ResourceCreationResult() {
        errors = new ArrayList<>();
    }
    
    private ResourceCreationResult(Parcel in) {
        errors = in.createTypedArrayList(ApiError.CREATOR);
        message = in.readString();
        code = in.readInt();
        resourceName = in.readString();
        resourceId = in.readString();
        count = in.readInt();
    }
    
    public static final Parcelable.Creator<ResourceCreationResult> CREATOR = new Parcelable.Creator<ResourceCreationResult>() {
        public ResourceCreationResult createFromParcel(Parcel in) {
            return new ResourceCreationResult(in);
        }
        
        public ResourceCreationResult[] newArray(int size) {
            return new ResourceCreationResult[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field: errors, message, code,
        // resourceName, resourceId, count. Reordering only one side puts values in the wrong
        // fields.
        dest.writeTypedList(errors);
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeString(resourceName);
        dest.writeString(resourceId);
        dest.writeInt(count);
    }
    
}
