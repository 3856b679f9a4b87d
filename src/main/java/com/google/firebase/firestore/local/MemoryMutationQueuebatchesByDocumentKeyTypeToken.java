/*
 * Subclassing TypeToken keeps the ImmutableSortedSet<DocumentReference> element type available at
 * runtime despite erasure.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.gson.reflect.TypeToken;

public class MemoryMutationQueuebatchesByDocumentKeyTypeToken
    extends TypeToken<ImmutableSortedSet<DocumentReference>>
{
}
