/*
 * Subclassing TypeToken keeps the full generic type Deferred<InternalAuthProvider> available to
 * Gson at runtime.
 */
package com.google.firebase.firestore;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Deferred;
import com.google.gson.reflect.TypeToken;

public class FirestoreMultiDbComponentauthProviderTypeToken  extends TypeToken<Deferred<InternalAuthProvider>> {
}
