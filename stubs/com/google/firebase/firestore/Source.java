// Stands in for com.google.firebase.firestore.Source (Firebase Firestore): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.firestore;

public enum Source {
    SERVER, CACHE, DEFAULT;
}
