// Stands in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks (Firebase
// In-App Messaging): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.firebase.inappmessaging;

/**
 * This is a class here, but the public type is an interface that also declares the display
 * callback methods.
 */
public class FirebaseInAppMessagingDisplayCallbacks {
    public static enum InAppMessagingDismissType {
        SWIPE, AUTO, UNKNOWN_DISMISS_TYPE, CLICK;
    }

    public static enum InAppMessagingErrorReason {
        IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR, IMAGE_UNSUPPORTED_FORMAT, UNSPECIFIED_RENDER_ERROR;
    }
}
