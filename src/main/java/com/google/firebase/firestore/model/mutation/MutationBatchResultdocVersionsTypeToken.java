/*
 * Subclassing Gson's TypeToken keeps the generic map type ImmutableSortedMap<DocumentKey,
 * SnapshotVersion> available at runtime, with both key and value types intact despite erasure.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.gson.reflect.TypeToken;

public class MutationBatchResultdocVersionsTypeToken
    extends TypeToken<ImmutableSortedMap<DocumentKey, SnapshotVersion>> {}
