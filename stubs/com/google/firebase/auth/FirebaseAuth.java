// Stands in for com.google.firebase.auth.FirebaseAuth (Firebase): only the fields and methods that
// the generated Gson type adapters in src/main/java use.
package com.google.firebase.auth;

public class FirebaseAuth {
    /**
     * Both listeners are empty classes in this stub, while in Firebase they are interfaces with
     * onAuthStateChanged and onIdTokenChanged callbacks.
     */
    public static class AuthStateListener {
    }

    public static class IdTokenListener {
    }
}
