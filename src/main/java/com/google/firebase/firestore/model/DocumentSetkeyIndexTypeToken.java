/*
 * Captures ImmutableSortedMap<DocumentKey, Document> as a full generic type for Gson lookups.
 */
package com.google.firebase.firestore.model;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.gson.reflect.TypeToken;

public class DocumentSetkeyIndexTypeToken extends TypeToken<ImmutableSortedMap<DocumentKey, Document>> {
}
