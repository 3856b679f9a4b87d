// Stands in for com.google.firebase.inappmessaging.RenderErrorReason (Firebase In-App Messaging):
// only the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.inappmessaging;

public enum RenderErrorReason {
    IMAGE_FETCH_ERROR, IMAGE_UNSUPPORTED_FORMAT, IMAGE_DISPLAY_ERROR, UNSPECIFIED_RENDER_ERROR;
}
