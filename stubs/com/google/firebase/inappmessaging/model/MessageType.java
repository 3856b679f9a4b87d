// Stands in for com.google.firebase.inappmessaging.model.MessageType (Firebase In-App Messaging):
// only the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    BANNER, IMAGE_ONLY, UNSUPPORTED, MODAL, CARD;
}
