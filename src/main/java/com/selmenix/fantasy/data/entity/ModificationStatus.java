/*
 * Pairs each modification outcome with a fixed numeric id, returned by getID: 0, 1, 2.
 */
package com.selmenix.fantasy.data.entity;

public enum ModificationStatus {
    SUCCESS(0), PARTIALSUCCESS(1), FAILED(2);
    
    private final int mID;
    private ModificationStatus (int id) { mID = id; }
    public final int getID() { return mID; }
}
