/*
 * Subclassing TypeToken keeps the nested ImmutableSortedMap<DocumentKey, Pair<MutableDocument,
 * SnapshotVersion>> type readable at runtime, which erasure would otherwise reduce to a raw
 * ImmutableSortedMap.
 */
package com.google.firebase.firestore.local;

import android.util.Pair;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.gson.reflect.TypeToken;

public class MemoryRemoteDocumentCachedocsTypeToken
    extends TypeToken<ImmutableSortedMap<DocumentKey, Pair<MutableDocument, SnapshotVersion>>>
{
}
