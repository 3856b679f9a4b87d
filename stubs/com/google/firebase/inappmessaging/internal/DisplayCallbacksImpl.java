// Stands in for com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl (Firebase In-App
// Messaging): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.firebase.inappmessaging.internal;

public class DisplayCallbacksImpl {
    public static Object _lambda$maybeToTask$9(com.google.android.gms.tasks.TaskCompletionSource source) {
        source.setResult(null);
        return null;
    }
}
