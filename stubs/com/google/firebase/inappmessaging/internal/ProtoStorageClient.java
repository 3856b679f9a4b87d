// Stands in for com.google.firebase.inappmessaging.internal.ProtoStorageClient (Firebase In-App
// Messaging): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.firebase.inappmessaging.internal;

public class ProtoStorageClient {
}
