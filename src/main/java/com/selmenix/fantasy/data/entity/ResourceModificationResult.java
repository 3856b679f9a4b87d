/*
 * Stores the response to an API request that modifies a resource: a status code, a count, a
 * message, the resource's name and id, and a list of errors. Instances are passed between Android
 * components as a Parcel.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Represents a result from the API of a resource modification.
 */
public class ResourceModificationResult implements Parcelable {
    
    public int code;
    public int count;
    public ArrayList<ApiError> errors;
    public String message;
    public String resourceId;
    public String resourceName;
    
    /**
     * Private, so code outside this class obtains instances only through CREATOR; the error list
     * starts empty, never null.
     */
    private ResourceModificationResult() {
        errors = new ArrayList<>();
    }
    
    /**
     * The field order mirrors writeToParcel exactly, with errors rebuilt by ApiError.CREATOR and
     * then message, code, resourceName, resourceId and count.
     */
    private ResourceModificationResult(Parcel in) {
        errors = in.createTypedArrayList(ApiError.CREATOR);
        message = in.readString();
        code = in.readInt();
        resourceName = in.readString();
        resourceId = in.readString();
        count = in.readInt();
    }
    
    public static final Parcelable.Creator<ResourceModificationResult> CREATOR = new Parcelable.Creator<ResourceModificationResult>() {
        public ResourceModificationResult createFromParcel(Parcel in) {
            return new ResourceModificationResult(in);
        }
        
        public ResourceModificationResult[] newArray(int size) {
            return new ResourceModificationResult[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with the Parcel constructor; adding a field means adding it
        // at the same position on both sides.
        dest.writeTypedList(errors);
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeString(resourceName);
        dest.writeString(resourceId);
        dest.writeInt(count);
    }
    
}
