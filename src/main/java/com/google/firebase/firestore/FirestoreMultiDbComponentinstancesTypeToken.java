/*
 * Captures Map<String, FirebaseFirestore> as a runtime type for Gson lookups.
 */
package com.google.firebase.firestore;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class FirestoreMultiDbComponentinstancesTypeToken  extends TypeToken<Map<String, FirebaseFirestore>> {
}
