/*
 * Maps event states between three forms: Gson names, integer codes and mixed-case display names.
 * Gson reads and writes the upper-case names given in @SerializedName. from() tries the integer
 * code first and falls back to the name, so callers holding both forms get one lookup. Both
 * lookups return null instead of throwing when nothing matches.
 */
package com.selmenix.core.network.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public enum EventStatus {

    @SerializedName(value = "SCHEDULED")
    SCHEDULED(0),

    @SerializedName(value = "FINISHED")
    FINISHED(1),

    @SerializedName(value = "DELAYED")
    DELAYED(2),

    @SerializedName(value = "CANCELLED")
    CANCELLED(3),

    @SerializedName(value = "ACTIVE")
    ACTIVE(4),

    @SerializedName(value = "BLOCKED")
    BLOCKED(5),

    @SerializedName(value = "NOT_STARTED")
    NOT_STARTED(6);


    /**
     * Set once by the constructor; codes 0 to 6 follow declaration order.
     */
    private final int mCode;

    EventStatus(int code) {
        this.mCode = code;
    }

    public final int getCode() {
        return mCode;
    }

    public static EventStatus from(int code, String name) {
        // A recognised code always wins over the name. from(0, "Active") gives SCHEDULED, while
        // from(9, "Active") gives ACTIVE.
        EventStatus status = fromCode(code);
        return status == null ? fromName(name) : status;
    }

    /**
     * Returns null for any code outside 0 to 6, which lets from() fall back to the name.
     */
    public static EventStatus fromCode(int code) {
        if (code == 0) {
            return SCHEDULED;
        } else if (code == 1) {
            return FINISHED;
        } else if (code == 2) {
            return DELAYED;
        } else if (code == 3) {
            return CANCELLED;
        } else if (code == 4) {
            return ACTIVE;
        } else if (code == 5) {
            return BLOCKED;
        } else if (code == 6) {
            return NOT_STARTED;
        }

        return null;
    }

    public static EventStatus fromName(String name) {
        // TextUtils.equals accepts null, so a null name returns null rather than throwing. The
        // match is exact and uses mixed-case names, not the upper-case Gson names: "Active"
        // matches, "ACTIVE" does not, and neither does "Not_Started".
        if (TextUtils.equals("Scheduled", name)) {
            return SCHEDULED;
        } else if (TextUtils.equals("Finished", name)) {
            return FINISHED;
        } else if (TextUtils.equals("Delayed", name)) {
            return DELAYED;
        } else if (TextUtils.equals("Cancelled", name)) {
            return CANCELLED;
        } else if (TextUtils.equals("Active", name)) {
            return ACTIVE;
        } else if (TextUtils.equals("Blocked", name)) {
            return BLOCKED;
        } else if (TextUtils.equals("NotStarted", name)) {
            return NOT_STARTED;
        }

        return null;
    }

}
