/*
 * Captures ImmutableSortedSet<Document> as a full generic type for Gson lookups.
 */
package com.google.firebase.firestore.model;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.gson.reflect.TypeToken;

public class DocumentSetsortedSetTypeToken extends TypeToken<ImmutableSortedSet<Document>> {
}
