// Stands in for com.google.firebase.inappmessaging.DismissType (Firebase In-App Messaging): only
// the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.inappmessaging;

/**
 * Firebase declares UNKNOWN_DISMISS_TYPE first, then AUTO, CLICK and SWIPE, so ordinal() and
 * values() order in this stub differ from the library's.
 */
public enum DismissType {
    SWIPE, AUTO, UNKNOWN_DISMISS_TYPE, CLICK;
}
